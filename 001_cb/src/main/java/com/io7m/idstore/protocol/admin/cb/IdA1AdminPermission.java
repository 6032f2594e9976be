/*
 * Defines the closed set of administrator permissions as a sealed interface whose permitted
 * records carry no data, and encodes them for the wire. The interface's serialize method picks a
 * fixed variant index from the value's concrete record type, writes that index, and then calls the
 * record's own serialize, which writes nothing more. The deserialize method reads the index back
 * and calls the matching record's deserialize, which reads nothing and returns a fresh instance.
 * So the encoded form of any permission is its index alone, and the serialize and deserialize
 * tables must agree for values to round-trip.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;

import java.io.IOException;

/**
 * The permits clause limits implementations to the nineteen records below, but their order here is
 * not their wire order: the indices come only from the serialize chain and the deserialize switch.
 */
public sealed interface IdA1AdminPermission
  extends CBSerializableType
  permits IdA1AdminPermission.AdminBan,
  IdA1AdminPermission.AdminCreate,
  IdA1AdminPermission.AdminDelete,
  IdA1AdminPermission.AdminRead,
  IdA1AdminPermission.AuditRead,
  IdA1AdminPermission.UserBan,
  IdA1AdminPermission.UserCreate,
  IdA1AdminPermission.UserDelete,
  IdA1AdminPermission.UserRead,
  IdA1AdminPermission.AdminWriteCredentials,
  IdA1AdminPermission.AdminWriteCredentialsSelf,
  IdA1AdminPermission.AdminWriteEmail,
  IdA1AdminPermission.AdminWriteEmailSelf,
  IdA1AdminPermission.AdminWritePermissions,
  IdA1AdminPermission.AdminWritePermissionsSelf,
  IdA1AdminPermission.UserWriteCredentials,
  IdA1AdminPermission.UserWriteEmail,
  IdA1AdminPermission.MailTest,
  IdA1AdminPermission.MaintenanceMode
{
  /**
   * Finds the concrete record of x by testing each type in turn, writes that type's index,
   * delegates, and returns at once, so exactly one index is written for each value.
   */
  @CBSerializerMethod
  static void serialize(
    final CBSerializationContextType context,
    final IdA1AdminPermission x)
    throws IOException
  {
    // Records are implicitly final and distinct, so at most one test matches and the order of
    // these checks does not change the output; only the index numbers matter to the format.
    if (x instanceof final AdminBan y) {
      context.writeVariantIndex(0);
      AdminBan.serialize(context, y);
      return;
    }
    if (x instanceof final AdminCreate y) {
      context.writeVariantIndex(1);
      AdminCreate.serialize(context, y);
      return;
    }
    if (x instanceof final AdminDelete y) {
      context.writeVariantIndex(2);
      AdminDelete.serialize(context, y);
      return;
    }
    // Index 3 goes to AdminWriteCredentials even though it appears after UserRead in the permits
    // clause, which shows that wire indices do not follow declaration order.
    if (x instanceof final AdminWriteCredentials y) {
      context.writeVariantIndex(3);
      AdminWriteCredentials.serialize(context, y);
      return;
    }
    if (x instanceof final AdminWriteCredentialsSelf y) {
      context.writeVariantIndex(4);
      AdminWriteCredentialsSelf.serialize(context, y);
      return;
    }
    if (x instanceof final AdminWriteEmail y) {
      context.writeVariantIndex(5);
      AdminWriteEmail.serialize(context, y);
      return;
    }
    if (x instanceof final AdminWriteEmailSelf y) {
      context.writeVariantIndex(6);
      AdminWriteEmailSelf.serialize(context, y);
      return;
    }
    if (x instanceof final AdminWritePermissions y) {
      context.writeVariantIndex(7);
      AdminWritePermissions.serialize(context, y);
      return;
    }
    if (x instanceof final AdminWritePermissionsSelf y) {
      context.writeVariantIndex(8);
      AdminWritePermissionsSelf.serialize(context, y);
      return;
    }
    // AdminRead takes index 9, after the six Admin write variants, so reordering these blocks
    // without changing the numbers keeps the format, while renumbering breaks it.
    if (x instanceof final AdminRead y) {
      context.writeVariantIndex(9);
      AdminRead.serialize(context, y);
      return;
    }
    if (x instanceof final AuditRead y) {
      context.writeVariantIndex(10);
      AuditRead.serialize(context, y);
      return;
    }
    if (x instanceof final UserDelete y) {
      context.writeVariantIndex(11);
      UserDelete.serialize(context, y);
      return;
    }
    if (x instanceof final UserCreate y) {
      context.writeVariantIndex(12);
      UserCreate.serialize(context, y);
      return;
    }
    if (x instanceof final UserWriteCredentials y) {
      context.writeVariantIndex(13);
      UserWriteCredentials.serialize(context, y);
      return;
    }
    if (x instanceof final UserWriteEmail y) {
      context.writeVariantIndex(14);
      UserWriteEmail.serialize(context, y);
      return;
    }
    if (x instanceof final UserRead y) {
      context.writeVariantIndex(15);
      UserRead.serialize(context, y);
      return;
    }
    if (x instanceof final UserBan y) {
      context.writeVariantIndex(16);
      UserBan.serialize(context, y);
      return;
    }
    if (x instanceof final MailTest y) {
      context.writeVariantIndex(17);
      MailTest.serialize(context, y);
      return;
    }
    if (x instanceof final MaintenanceMode y) {
      context.writeVariantIndex(18);
      MaintenanceMode.serialize(context, y);
      return;
    }
    // Reached only when no test matched; with a null x every instanceof is false and x.getClass()
    // throws NullPointerException before the context error is built.
    throw context.errorUnrecognizedVariantCaseClass(IdA1AdminPermission.class, x.getClass());
  }

  /**
   * Reads one variant index and rebuilds the permission it names; the record's own deserialize
   * consumes no further input.
   */
  @CBDeserializerMethod
  static IdA1AdminPermission deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    final var i = context.readVariantIndex();
    // Each case must map the same number to the same record as the serialize chain; for example,
    // reading 15 returns a new UserRead, just as UserRead is written as 15.
    switch (i) {
      case 0:
        return AdminBan.deserialize(context);
      case 1:
        return AdminCreate.deserialize(context);
      case 2:
        return AdminDelete.deserialize(context);
      case 3:
        return AdminWriteCredentials.deserialize(context);
      case 4:
        return AdminWriteCredentialsSelf.deserialize(context);
      case 5:
        return AdminWriteEmail.deserialize(context);
      case 6:
        return AdminWriteEmailSelf.deserialize(context);
      case 7:
        return AdminWritePermissions.deserialize(context);
      case 8:
        return AdminWritePermissionsSelf.deserialize(context);
      case 9:
        return AdminRead.deserialize(context);
      case 10:
        return AuditRead.deserialize(context);
      case 11:
        return UserDelete.deserialize(context);
      case 12:
        return UserCreate.deserialize(context);
      case 13:
        return UserWriteCredentials.deserialize(context);
      case 14:
        return UserWriteEmail.deserialize(context);
      case 15:
        return UserRead.deserialize(context);
      case 16:
        return UserBan.deserialize(context);
      case 17:
        return MailTest.deserialize(context);
      case 18:
        return MaintenanceMode.deserialize(context);
      // Any index outside 0 to 18, such as 19 or a negative value, has no matching record and ends
      // decoding with an error from the context.
      default:
        throw context.errorUnrecognizedVariantIndex(IdA1AdminPermission.class, i);
    }
  }

  /**
   * Index 0; the record has no components, so every AdminBan equals every other AdminBan under
   * record equality.
   */
  record AdminBan()
    implements CBSerializableType, IdA1AdminPermission
  {
    /**
     * The body is empty because the record holds no state; the index already written by the
     * interface's serialize is the whole encoding.
     */
    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType context,
      final AdminBan x)
      throws IOException
    {

    }

    /**
     * Reads nothing from the context and only builds a new instance, relying on the interface's
     * deserialize to have consumed the index.
     */
    @CBDeserializerMethod
    public static AdminBan deserialize(
      final CBSerializationContextType context)
      throws IOException
    {
      return new AdminBan();
    }
  }

  /**
   * Index 1; no components, so its encoding is the index alone and decoding makes a new empty
   * record.
   */
  record AdminCreate()
    implements CBSerializableType, IdA1AdminPermission
  {
    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType context,
      final AdminCreate x)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static AdminCreate deserialize(
      final CBSerializationContextType context)
      throws IOException
    {
      return new AdminCreate();
    }
  }

  /**
   * Index 2; like every variant here it adds no bytes after its index.
   */
  record AdminDelete()
    implements CBSerializableType, IdA1AdminPermission
  {
    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType context,
      final AdminDelete x)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static AdminDelete deserialize(
      final CBSerializationContextType context)
      throws IOException
    {
      return new AdminDelete();
    }
  }

  /**
   * Index 3, written and read with nothing after it; changing that number on only one side would
   * decode a different permission.
   */
  record AdminWriteCredentials()
    implements CBSerializableType, IdA1AdminPermission
  {
    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType context,
      final AdminWriteCredentials x)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static AdminWriteCredentials deserialize(
      final CBSerializationContextType context)
      throws IOException
    {
      return new AdminWriteCredentials();
    }
  }

  /**
   * Index 4; a separate record from AdminWriteCredentials, so the two never compare equal even
   * though both are empty.
   */
  record AdminWriteCredentialsSelf()
    implements CBSerializableType, IdA1AdminPermission
  {
    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType context,
      final AdminWriteCredentialsSelf x)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static AdminWriteCredentialsSelf deserialize(
      final CBSerializationContextType context)
      throws IOException
    {
      return new AdminWriteCredentialsSelf();
    }
  }

  /**
   * Index 5; carries no data, so serialize writes nothing and deserialize returns a fresh
   * instance.
   */
  record AdminWriteEmail()
    implements CBSerializableType, IdA1AdminPermission
  {

    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType context,
      final AdminWriteEmail x)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static AdminWriteEmail deserialize(
      final CBSerializationContextType context)
      throws IOException
    {
      return new AdminWriteEmail();
    }
  }

  /**
   * Index 6; distinct from AdminWriteEmail at index 5, with the same empty encoding after the
   * index.
   */
  record AdminWriteEmailSelf()
    implements CBSerializableType, IdA1AdminPermission
  {

    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType context,
      final AdminWriteEmailSelf x)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static AdminWriteEmailSelf deserialize(
      final CBSerializationContextType context)
      throws IOException
    {
      return new AdminWriteEmailSelf();
    }
  }

  /**
   * Index 7; no components, so the index is its complete wire form.
   */
  record AdminWritePermissions()
    implements CBSerializableType, IdA1AdminPermission
  {
    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType context,
      final AdminWritePermissions x)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static AdminWritePermissions deserialize(
      final CBSerializationContextType context)
      throws IOException
    {
      return new AdminWritePermissions();
    }
  }

  /**
   * Index 8; the last of the Admin write variants in the numbering, before AdminRead.
   */
  record AdminWritePermissionsSelf()
    implements CBSerializableType, IdA1AdminPermission
  {
    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType context,
      final AdminWritePermissionsSelf x)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static AdminWritePermissionsSelf deserialize(
      final CBSerializationContextType context)
      throws IOException
    {
      return new AdminWritePermissionsSelf();
    }
  }

  /**
   * Index 9; serialize writes nothing beyond the index the interface already wrote.
   */
  record AdminRead()
    implements CBSerializableType, IdA1AdminPermission
  {
    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType context,
      final AdminRead x)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static AdminRead deserialize(
      final CBSerializationContextType context)
      throws IOException
    {
      return new AdminRead();
    }
  }

  /**
   * Index 10; decoding returns a new AuditRead without reading any input.
   */
  record AuditRead()
    implements CBSerializableType, IdA1AdminPermission
  {
    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType context,
      final AuditRead x)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static AuditRead deserialize(
      final CBSerializationContextType context)
      throws IOException
    {
      return new AuditRead();
    }
  }

  /**
   * Index 11; note that UserDelete is numbered before UserCreate here, unlike the permits order.
   */
  record UserDelete()
    implements CBSerializableType, IdA1AdminPermission
  {
    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType context,
      final UserDelete x)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static UserDelete deserialize(
      final CBSerializationContextType context)
      throws IOException
    {
      return new UserDelete();
    }
  }

  /**
   * Index 12; empty record, so any two instances are equal.
   */
  record UserCreate()
    implements CBSerializableType, IdA1AdminPermission
  {
    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType context,
      final UserCreate x)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static UserCreate deserialize(
      final CBSerializationContextType context)
      throws IOException
    {
      return new UserCreate();
    }
  }

  /**
   * Index 13; adds no bytes after its index.
   */
  record UserWriteCredentials()
    implements CBSerializableType, IdA1AdminPermission
  {
    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType context,
      final UserWriteCredentials x)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static UserWriteCredentials deserialize(
      final CBSerializationContextType context)
      throws IOException
    {
      return new UserWriteCredentials();
    }
  }

  /**
   * Index 14; decoding reads nothing and builds a new instance.
   */
  record UserWriteEmail()
    implements CBSerializableType, IdA1AdminPermission
  {
    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType context,
      final UserWriteEmail x)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static UserWriteEmail deserialize(
      final CBSerializationContextType context)
      throws IOException
    {
      return new UserWriteEmail();
    }
  }

  /**
   * Index 15; the worked round-trip case: written as 15 and rebuilt from 15 as a new UserRead.
   */
  record UserRead()
    implements CBSerializableType, IdA1AdminPermission
  {
    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType context,
      final UserRead x)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static UserRead deserialize(
      final CBSerializationContextType context)
      throws IOException
    {
      return new UserRead();
    }
  }

  /**
   * Index 16; carries no data beyond its index.
   */
  record UserBan()
    implements CBSerializableType, IdA1AdminPermission
  {
    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType context,
      final UserBan x)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static UserBan deserialize(
      final CBSerializationContextType context)
      throws IOException
    {
      return new UserBan();
    }
  }

  /**
   * Index 17; empty encoding after the index, like the others.
   */
  record MailTest()
    implements CBSerializableType, IdA1AdminPermission
  {
    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType context,
      final MailTest x)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static MailTest deserialize(
      final CBSerializationContextType context)
      throws IOException
    {
      return new MailTest();
    }
  }

  /**
   * Index 18, the highest index, so the deserialize switch rejects any number above it.
   */
  record MaintenanceMode()
    implements CBSerializableType, IdA1AdminPermission
  {
    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType context,
      final MaintenanceMode x)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static MaintenanceMode deserialize(
      final CBSerializationContextType context)
      throws IOException
    {
      return new MaintenanceMode();
    }
  }
}
