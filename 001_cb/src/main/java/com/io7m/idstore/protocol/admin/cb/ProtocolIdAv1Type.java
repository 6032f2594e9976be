/*
 * Converts every version 1 admin protocol message to and from its wire form by tagging it with a
 * fixed numeric variant index. serialize tests the value against each permitted message type in
 * turn. It writes that type's index to the context, then passes the same context to the type's own
 * serialize method, which writes the body. deserialize reads the index first and uses it to pick
 * the matching type's deserialize method, which reads the body that follows. The two methods share
 * no state beyond the context passed in. Their index tables must stay identical, because the index
 * alone tells a reader which body layout comes next.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;

import java.io.IOException;

/**
 * A message in protocol 1
 */

public sealed interface ProtocolIdAv1Type
  extends ProtocolIdAType
  permits IdA1CommandAdminBanCreate,
    IdA1CommandAdminBanDelete,
    IdA1CommandAdminBanGet,
    IdA1CommandAdminCreate,
    IdA1CommandAdminDelete,
    IdA1CommandAdminEmailAdd,
    IdA1CommandAdminEmailRemove,
    IdA1CommandAdminGet,
    IdA1CommandAdminGetByEmail,
    IdA1CommandAdminPermissionGrant,
    IdA1CommandAdminPermissionRevoke,
    IdA1CommandAdminSearchBegin,
    IdA1CommandAdminSearchByEmailBegin,
    IdA1CommandAdminSearchByEmailNext,
    IdA1CommandAdminSearchByEmailPrevious,
    IdA1CommandAdminSearchNext,
    IdA1CommandAdminSearchPrevious,
    IdA1CommandAdminSelf,
    IdA1CommandAdminUpdateCredentials,
    IdA1CommandAdminUpdatePasswordExpiration,
    IdA1CommandAuditSearchBegin,
    IdA1CommandAuditSearchNext,
    IdA1CommandAuditSearchPrevious,
    IdA1CommandLogin,
    IdA1CommandMailTest,
    IdA1CommandMaintenanceModeSet,
    IdA1CommandUserBanCreate,
    IdA1CommandUserBanDelete,
    IdA1CommandUserBanGet,
    IdA1CommandUserCreate,
    IdA1CommandUserDelete,
    IdA1CommandUserEmailAdd,
    IdA1CommandUserEmailRemove,
    IdA1CommandUserGet,
    IdA1CommandUserGetByEmail,
    IdA1CommandUserLoginHistory,
    IdA1CommandUserSearchBegin,
    IdA1CommandUserSearchByEmailBegin,
    IdA1CommandUserSearchByEmailNext,
    IdA1CommandUserSearchByEmailPrevious,
    IdA1CommandUserSearchNext,
    IdA1CommandUserSearchPrevious,
    IdA1CommandUserUpdateCredentials,
    IdA1CommandUserUpdatePasswordExpiration,
    IdA1ResponseAdminBanCreate,
    IdA1ResponseAdminBanDelete,
    IdA1ResponseAdminBanGet,
    IdA1ResponseAdminCreate,
    IdA1ResponseAdminDelete,
    IdA1ResponseAdminGet,
    IdA1ResponseAdminSearchBegin,
    IdA1ResponseAdminSearchByEmailBegin,
    IdA1ResponseAdminSearchByEmailNext,
    IdA1ResponseAdminSearchByEmailPrevious,
    IdA1ResponseAdminSearchNext,
    IdA1ResponseAdminSearchPrevious,
    IdA1ResponseAdminSelf,
    IdA1ResponseAdminUpdate,
    IdA1ResponseAuditSearchBegin,
    IdA1ResponseAuditSearchNext,
    IdA1ResponseAuditSearchPrevious,
    IdA1ResponseError,
    IdA1ResponseLogin,
    IdA1ResponseMailTest,
    IdA1ResponseMaintenanceModeSet,
    IdA1ResponseUserBanCreate,
    IdA1ResponseUserBanDelete,
    IdA1ResponseUserBanGet,
    IdA1ResponseUserCreate,
    IdA1ResponseUserDelete,
    IdA1ResponseUserGet,
    IdA1ResponseUserLoginHistory,
    IdA1ResponseUserSearchBegin,
    IdA1ResponseUserSearchByEmailBegin,
    IdA1ResponseUserSearchByEmailNext,
    IdA1ResponseUserSearchByEmailPrevious,
    IdA1ResponseUserSearchNext,
    IdA1ResponseUserSearchPrevious,
    IdA1ResponseUserUpdate {

  /**
   * Serialize a message, preceded by its variant index.
   */

  @CBSerializerMethod
  static void serialize(
    final CBSerializationContextType context,
    final ProtocolIdAv1Type value)
    throws IOException
  {
    // Branches are tried from top to bottom and the first instanceof match wins, so the value's
    // type is found by a linear scan of up to 79 tests. Each branch writes the index before the
    // body because a reader cannot know which body layout to expect until it has read the index.
    if (value instanceof final IdA1CommandAdminBanCreate message) {
      // Index 0 here must equal case 0 in deserialize. An admin ban creation is written as 0, and
      // a reader that sees 0 decodes it through IdA1CommandAdminBanCreate.deserialize.
      context.writeVariantIndex(0);
      // The same context is passed on, so the body is written directly after the index with
      // nothing between them.
      IdA1CommandAdminBanCreate.serialize(context, message);
      // Without this return, control would run on through the later tests to the throw at the end
      // and report a valid message as unrecognized.
      return;
    }
    if (value instanceof final IdA1CommandAdminBanDelete message) {
      context.writeVariantIndex(1);
      IdA1CommandAdminBanDelete.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandAdminBanGet message) {
      context.writeVariantIndex(2);
      IdA1CommandAdminBanGet.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandAdminCreate message) {
      context.writeVariantIndex(3);
      IdA1CommandAdminCreate.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandAdminDelete message) {
      context.writeVariantIndex(4);
      IdA1CommandAdminDelete.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandAdminEmailAdd message) {
      context.writeVariantIndex(5);
      IdA1CommandAdminEmailAdd.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandAdminEmailRemove message) {
      context.writeVariantIndex(6);
      IdA1CommandAdminEmailRemove.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandAdminGet message) {
      context.writeVariantIndex(7);
      IdA1CommandAdminGet.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandAdminGetByEmail message) {
      context.writeVariantIndex(8);
      IdA1CommandAdminGetByEmail.serialize(context, message);
      return;
    }
    // Permission grant and revoke take 9 and 10, inside the run of admin commands from 0 through
    // 19. Inserting a type anywhere in that run would shift every later number on both the writing
    // and the reading side.
    if (value instanceof final IdA1CommandAdminPermissionGrant message) {
      context.writeVariantIndex(9);
      IdA1CommandAdminPermissionGrant.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandAdminPermissionRevoke message) {
      context.writeVariantIndex(10);
      IdA1CommandAdminPermissionRevoke.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandAdminSearchBegin message) {
      context.writeVariantIndex(11);
      IdA1CommandAdminSearchBegin.serialize(context, message);
      return;
    }
    // Search-by-email commands take 12 to 14, between plain search begin at 11 and plain search
    // next and previous at 15 and 16. The indices of one search family are therefore not
    // consecutive.
    if (value instanceof final IdA1CommandAdminSearchByEmailBegin message) {
      context.writeVariantIndex(12);
      IdA1CommandAdminSearchByEmailBegin.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandAdminSearchByEmailNext message) {
      context.writeVariantIndex(13);
      IdA1CommandAdminSearchByEmailNext.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandAdminSearchByEmailPrevious message) {
      context.writeVariantIndex(14);
      IdA1CommandAdminSearchByEmailPrevious.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandAdminSearchNext message) {
      context.writeVariantIndex(15);
      IdA1CommandAdminSearchNext.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandAdminSearchPrevious message) {
      context.writeVariantIndex(16);
      IdA1CommandAdminSearchPrevious.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandAdminSelf message) {
      context.writeVariantIndex(17);
      IdA1CommandAdminSelf.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandAdminUpdateCredentials message) {
      context.writeVariantIndex(18);
      IdA1CommandAdminUpdateCredentials.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandAdminUpdatePasswordExpiration message) {
      context.writeVariantIndex(19);
      IdA1CommandAdminUpdatePasswordExpiration.serialize(context, message);
      return;
    }
    // Audit search commands take 20 to 22 in the Begin, Next, Previous order that every search
    // family in this list uses. Each of the three is a separate type with its own index.
    if (value instanceof final IdA1CommandAuditSearchBegin message) {
      context.writeVariantIndex(20);
      IdA1CommandAuditSearchBegin.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandAuditSearchNext message) {
      context.writeVariantIndex(21);
      IdA1CommandAuditSearchNext.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandAuditSearchPrevious message) {
      context.writeVariantIndex(22);
      IdA1CommandAuditSearchPrevious.serialize(context, message);
      return;
    }
    // Login, mail test and maintenance mode take 23, 24 and 25. They sit between the audit and
    // user groups because the indices follow the order of the permits clause exactly.
    if (value instanceof final IdA1CommandLogin message) {
      context.writeVariantIndex(23);
      IdA1CommandLogin.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandMailTest message) {
      context.writeVariantIndex(24);
      IdA1CommandMailTest.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandMaintenanceModeSet message) {
      context.writeVariantIndex(25);
      IdA1CommandMaintenanceModeSet.serialize(context, message);
      return;
    }
    // User commands occupy 26 through 43. Their offsets differ from the admin group's: admin ban
    // create is 0 while user ban create is 26.
    if (value instanceof final IdA1CommandUserBanCreate message) {
      context.writeVariantIndex(26);
      IdA1CommandUserBanCreate.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandUserBanDelete message) {
      context.writeVariantIndex(27);
      IdA1CommandUserBanDelete.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandUserBanGet message) {
      context.writeVariantIndex(28);
      IdA1CommandUserBanGet.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandUserCreate message) {
      context.writeVariantIndex(29);
      IdA1CommandUserCreate.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandUserDelete message) {
      context.writeVariantIndex(30);
      IdA1CommandUserDelete.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandUserEmailAdd message) {
      context.writeVariantIndex(31);
      IdA1CommandUserEmailAdd.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandUserEmailRemove message) {
      context.writeVariantIndex(32);
      IdA1CommandUserEmailRemove.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandUserGet message) {
      context.writeVariantIndex(33);
      IdA1CommandUserGet.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandUserGetByEmail message) {
      context.writeVariantIndex(34);
      IdA1CommandUserGetByEmail.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandUserLoginHistory message) {
      context.writeVariantIndex(35);
      IdA1CommandUserLoginHistory.serialize(context, message);
      return;
    }
    // The user search family splits the same way as the admin one: begin is 36, by-email begin,
    // next and previous are 37 to 39, and plain next and previous are 40 and 41.
    if (value instanceof final IdA1CommandUserSearchBegin message) {
      context.writeVariantIndex(36);
      IdA1CommandUserSearchBegin.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandUserSearchByEmailBegin message) {
      context.writeVariantIndex(37);
      IdA1CommandUserSearchByEmailBegin.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandUserSearchByEmailNext message) {
      context.writeVariantIndex(38);
      IdA1CommandUserSearchByEmailNext.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandUserSearchByEmailPrevious message) {
      context.writeVariantIndex(39);
      IdA1CommandUserSearchByEmailPrevious.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandUserSearchNext message) {
      context.writeVariantIndex(40);
      IdA1CommandUserSearchNext.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandUserSearchPrevious message) {
      context.writeVariantIndex(41);
      IdA1CommandUserSearchPrevious.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1CommandUserUpdateCredentials message) {
      context.writeVariantIndex(42);
      IdA1CommandUserUpdateCredentials.serialize(context, message);
      return;
    }
    // Index 43 is the last command and every higher index is a response. An index read back
    // therefore tells both the message type and whether it is a command or a response.
    if (value instanceof final IdA1CommandUserUpdatePasswordExpiration message) {
      context.writeVariantIndex(43);
      IdA1CommandUserUpdatePasswordExpiration.serialize(context, message);
      return;
    }
    // There are 35 response types against 44 command types, so adding 44 to a command's index does
    // not give its response's index. Admin ban create is command 0 and response 44, but user
    // create is command 29 and response 68, not 73.
    if (value instanceof final IdA1ResponseAdminBanCreate message) {
      context.writeVariantIndex(44);
      IdA1ResponseAdminBanCreate.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseAdminBanDelete message) {
      context.writeVariantIndex(45);
      IdA1ResponseAdminBanDelete.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseAdminBanGet message) {
      context.writeVariantIndex(46);
      IdA1ResponseAdminBanGet.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseAdminCreate message) {
      context.writeVariantIndex(47);
      IdA1ResponseAdminCreate.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseAdminDelete message) {
      context.writeVariantIndex(48);
      IdA1ResponseAdminDelete.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseAdminGet message) {
      context.writeVariantIndex(49);
      IdA1ResponseAdminGet.serialize(context, message);
      return;
    }
    // Admin search responses repeat the split seen in the commands: begin is 50, by-email begin,
    // next and previous are 51 to 53, and plain next and previous are 54 and 55.
    if (value instanceof final IdA1ResponseAdminSearchBegin message) {
      context.writeVariantIndex(50);
      IdA1ResponseAdminSearchBegin.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseAdminSearchByEmailBegin message) {
      context.writeVariantIndex(51);
      IdA1ResponseAdminSearchByEmailBegin.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseAdminSearchByEmailNext message) {
      context.writeVariantIndex(52);
      IdA1ResponseAdminSearchByEmailNext.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseAdminSearchByEmailPrevious message) {
      context.writeVariantIndex(53);
      IdA1ResponseAdminSearchByEmailPrevious.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseAdminSearchNext message) {
      context.writeVariantIndex(54);
      IdA1ResponseAdminSearchNext.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseAdminSearchPrevious message) {
      context.writeVariantIndex(55);
      IdA1ResponseAdminSearchPrevious.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseAdminSelf message) {
      context.writeVariantIndex(56);
      IdA1ResponseAdminSelf.serialize(context, message);
      return;
    }
    // IdA1ResponseAdminUpdate at 57 has no command of the same name. It keeps its place between
    // AdminSelf and the audit responses in permits order.
    if (value instanceof final IdA1ResponseAdminUpdate message) {
      context.writeVariantIndex(57);
      IdA1ResponseAdminUpdate.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseAuditSearchBegin message) {
      context.writeVariantIndex(58);
      IdA1ResponseAuditSearchBegin.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseAuditSearchNext message) {
      context.writeVariantIndex(59);
      IdA1ResponseAuditSearchNext.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseAuditSearchPrevious message) {
      context.writeVariantIndex(60);
      IdA1ResponseAuditSearchPrevious.serialize(context, message);
      return;
    }
    // The error response takes 61, between the audit responses and the login response. deserialize
    // returns it through the same result type as any other message, so an error is told apart only
    // by the decoded object's type.
    if (value instanceof final IdA1ResponseError message) {
      context.writeVariantIndex(61);
      IdA1ResponseError.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseLogin message) {
      context.writeVariantIndex(62);
      IdA1ResponseLogin.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseMailTest message) {
      context.writeVariantIndex(63);
      IdA1ResponseMailTest.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseMaintenanceModeSet message) {
      context.writeVariantIndex(64);
      IdA1ResponseMaintenanceModeSet.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseUserBanCreate message) {
      context.writeVariantIndex(65);
      IdA1ResponseUserBanCreate.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseUserBanDelete message) {
      context.writeVariantIndex(66);
      IdA1ResponseUserBanDelete.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseUserBanGet message) {
      context.writeVariantIndex(67);
      IdA1ResponseUserBanGet.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseUserCreate message) {
      context.writeVariantIndex(68);
      IdA1ResponseUserCreate.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseUserDelete message) {
      context.writeVariantIndex(69);
      IdA1ResponseUserDelete.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseUserGet message) {
      context.writeVariantIndex(70);
      IdA1ResponseUserGet.serialize(context, message);
      return;
    }
    // Login history is command 35 and response 71, a gap of 36, while user create has a gap of 39.
    // This is one more case where command and response indices are not a fixed distance apart.
    if (value instanceof final IdA1ResponseUserLoginHistory message) {
      context.writeVariantIndex(71);
      IdA1ResponseUserLoginHistory.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseUserSearchBegin message) {
      context.writeVariantIndex(72);
      IdA1ResponseUserSearchBegin.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseUserSearchByEmailBegin message) {
      context.writeVariantIndex(73);
      IdA1ResponseUserSearchByEmailBegin.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseUserSearchByEmailNext message) {
      context.writeVariantIndex(74);
      IdA1ResponseUserSearchByEmailNext.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseUserSearchByEmailPrevious message) {
      context.writeVariantIndex(75);
      IdA1ResponseUserSearchByEmailPrevious.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseUserSearchNext message) {
      context.writeVariantIndex(76);
      IdA1ResponseUserSearchNext.serialize(context, message);
      return;
    }
    if (value instanceof final IdA1ResponseUserSearchPrevious message) {
      context.writeVariantIndex(77);
      IdA1ResponseUserSearchPrevious.serialize(context, message);
      return;
    }
    // Index 78 is the highest value written and matches case 78 in deserialize. A new message type
    // needs a permits entry, a branch here and a case there, all with the same number.
    if (value instanceof final IdA1ResponseUserUpdate message) {
      context.writeVariantIndex(78);
      IdA1ResponseUserUpdate.serialize(context, message);
      return;
    }

    // Reached only if no branch matched. A null value fails every instanceof test and also ends
    // here, where value.getClass() throws a NullPointerException before the context's error can be
    // built. For non-null values, the context builds the exception from this interface and the
    // value's class, and this method throws it.
    throw context.errorUnrecognizedVariantCaseClass(
      ProtocolIdAv1Type.class,
      value.getClass()
    );
  }

  /**
   * Deserialize a message, selected by its variant index.
   */

  @CBDeserializerMethod
  static ProtocolIdAv1Type deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    // The index is read before anything else because serialize writes it first for every message.
    // The chosen type's deserialize then reads the body from the current stream position.
    final var index = context.readVariantIndex();
    // The switch is an expression, so each case's decoded message is returned directly and no case
    // can fall through into another.
    return switch (index) {
      // Cases 0 to 43 decode commands and must mirror serialize's branches one for one. Swapping
      // two cases here but not there would make a valid stream decode as the wrong type, or fail
      // partway through its body.
      case 0 -> IdA1CommandAdminBanCreate.deserialize(context);
      case 1 -> IdA1CommandAdminBanDelete.deserialize(context);
      case 2 -> IdA1CommandAdminBanGet.deserialize(context);
      case 3 -> IdA1CommandAdminCreate.deserialize(context);
      case 4 -> IdA1CommandAdminDelete.deserialize(context);
      case 5 -> IdA1CommandAdminEmailAdd.deserialize(context);
      case 6 -> IdA1CommandAdminEmailRemove.deserialize(context);
      case 7 -> IdA1CommandAdminGet.deserialize(context);
      case 8 -> IdA1CommandAdminGetByEmail.deserialize(context);
      case 9 -> IdA1CommandAdminPermissionGrant.deserialize(context);
      case 10 -> IdA1CommandAdminPermissionRevoke.deserialize(context);
      case 11 -> IdA1CommandAdminSearchBegin.deserialize(context);
      // Case 12 decodes an admin search-by-email begin, matching the branch that writes 12 for
      // IdA1CommandAdminSearchByEmailBegin.
      case 12 -> IdA1CommandAdminSearchByEmailBegin.deserialize(context);
      case 13 -> IdA1CommandAdminSearchByEmailNext.deserialize(context);
      case 14 -> IdA1CommandAdminSearchByEmailPrevious.deserialize(context);
      case 15 -> IdA1CommandAdminSearchNext.deserialize(context);
      case 16 -> IdA1CommandAdminSearchPrevious.deserialize(context);
      case 17 -> IdA1CommandAdminSelf.deserialize(context);
      case 18 -> IdA1CommandAdminUpdateCredentials.deserialize(context);
      case 19 -> IdA1CommandAdminUpdatePasswordExpiration.deserialize(context);
      case 20 -> IdA1CommandAuditSearchBegin.deserialize(context);
      case 21 -> IdA1CommandAuditSearchNext.deserialize(context);
      case 22 -> IdA1CommandAuditSearchPrevious.deserialize(context);
      // Case 23 decodes a login command, the same index serialize writes for IdA1CommandLogin.
      case 23 -> IdA1CommandLogin.deserialize(context);
      case 24 -> IdA1CommandMailTest.deserialize(context);
      case 25 -> IdA1CommandMaintenanceModeSet.deserialize(context);
      case 26 -> IdA1CommandUserBanCreate.deserialize(context);
      case 27 -> IdA1CommandUserBanDelete.deserialize(context);
      case 28 -> IdA1CommandUserBanGet.deserialize(context);
      case 29 -> IdA1CommandUserCreate.deserialize(context);
      case 30 -> IdA1CommandUserDelete.deserialize(context);
      case 31 -> IdA1CommandUserEmailAdd.deserialize(context);
      case 32 -> IdA1CommandUserEmailRemove.deserialize(context);
      case 33 -> IdA1CommandUserGet.deserialize(context);
      case 34 -> IdA1CommandUserGetByEmail.deserialize(context);
      case 35 -> IdA1CommandUserLoginHistory.deserialize(context);
      case 36 -> IdA1CommandUserSearchBegin.deserialize(context);
      case 37 -> IdA1CommandUserSearchByEmailBegin.deserialize(context);
      case 38 -> IdA1CommandUserSearchByEmailNext.deserialize(context);
      case 39 -> IdA1CommandUserSearchByEmailPrevious.deserialize(context);
      case 40 -> IdA1CommandUserSearchNext.deserialize(context);
      case 41 -> IdA1CommandUserSearchPrevious.deserialize(context);
      case 42 -> IdA1CommandUserUpdateCredentials.deserialize(context);
      case 43 -> IdA1CommandUserUpdatePasswordExpiration.deserialize(context);
      // From 44 on, every case decodes a response, starting with the admin ban create response.
      case 44 -> IdA1ResponseAdminBanCreate.deserialize(context);
      case 45 -> IdA1ResponseAdminBanDelete.deserialize(context);
      case 46 -> IdA1ResponseAdminBanGet.deserialize(context);
      case 47 -> IdA1ResponseAdminCreate.deserialize(context);
      case 48 -> IdA1ResponseAdminDelete.deserialize(context);
      case 49 -> IdA1ResponseAdminGet.deserialize(context);
      case 50 -> IdA1ResponseAdminSearchBegin.deserialize(context);
      case 51 -> IdA1ResponseAdminSearchByEmailBegin.deserialize(context);
      case 52 -> IdA1ResponseAdminSearchByEmailNext.deserialize(context);
      case 53 -> IdA1ResponseAdminSearchByEmailPrevious.deserialize(context);
      case 54 -> IdA1ResponseAdminSearchNext.deserialize(context);
      case 55 -> IdA1ResponseAdminSearchPrevious.deserialize(context);
      case 56 -> IdA1ResponseAdminSelf.deserialize(context);
      case 57 -> IdA1ResponseAdminUpdate.deserialize(context);
      case 58 -> IdA1ResponseAuditSearchBegin.deserialize(context);
      case 59 -> IdA1ResponseAuditSearchNext.deserialize(context);
      case 60 -> IdA1ResponseAuditSearchPrevious.deserialize(context);
      // Case 61 decodes the error response through the same path as a successful one. Nothing in
      // this method treats it differently.
      case 61 -> IdA1ResponseError.deserialize(context);
      case 62 -> IdA1ResponseLogin.deserialize(context);
      case 63 -> IdA1ResponseMailTest.deserialize(context);
      case 64 -> IdA1ResponseMaintenanceModeSet.deserialize(context);
      case 65 -> IdA1ResponseUserBanCreate.deserialize(context);
      case 66 -> IdA1ResponseUserBanDelete.deserialize(context);
      case 67 -> IdA1ResponseUserBanGet.deserialize(context);
      case 68 -> IdA1ResponseUserCreate.deserialize(context);
      case 69 -> IdA1ResponseUserDelete.deserialize(context);
      case 70 -> IdA1ResponseUserGet.deserialize(context);
      case 71 -> IdA1ResponseUserLoginHistory.deserialize(context);
      case 72 -> IdA1ResponseUserSearchBegin.deserialize(context);
      case 73 -> IdA1ResponseUserSearchByEmailBegin.deserialize(context);
      case 74 -> IdA1ResponseUserSearchByEmailNext.deserialize(context);
      case 75 -> IdA1ResponseUserSearchByEmailPrevious.deserialize(context);
      case 76 -> IdA1ResponseUserSearchNext.deserialize(context);
      case 77 -> IdA1ResponseUserSearchPrevious.deserialize(context);
      // 78 is the highest accepted index, so valid indices form the unbroken range 0 to 78.
      case 78 -> IdA1ResponseUserUpdate.deserialize(context);
      // Any other index, such as 79 or a negative value, is rejected here without reading any
      // body. The context builds the exception from this interface and the unrecognized index.
      default -> throw context.errorUnrecognizedVariantIndex(
        ProtocolIdAv1Type.class,
        index);
    };
  }
}
