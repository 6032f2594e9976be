/*
 * Defines the version-1 user protocol message as a sealed family of twenty command and response
 * types, encoded as a tagged union. serialize tests the message against each permitted type in
 * turn, writes that type's variant index, then hands the body to that type's own static serialize.
 * deserialize reads the index back and dispatches to the matching static deserialize. The two
 * methods share one index table, 0 to 19, in the order of the permits clause, so writer and reader
 * must change together. Both throw an error built by the context when a class or index falls
 * outside the table.
 */
package com.io7m.idstore.protocol.user.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;

import java.io.IOException;

/**
 * The main message.
 */

public sealed interface ProtocolIdUv1Type
  extends ProtocolIdUType
  permits IdU1CommandEmailAddBegin,
  IdU1CommandEmailAddDeny,
  IdU1CommandEmailAddPermit,
  IdU1CommandEmailRemoveBegin,
  IdU1CommandEmailRemoveDeny,
  IdU1CommandEmailRemovePermit,
  IdU1CommandLogin,
  IdU1CommandPasswordUpdate,
  IdU1CommandRealnameUpdate,
  IdU1CommandUserSelf,
  IdU1ResponseEmailAddBegin,
  IdU1ResponseEmailAddDeny,
  IdU1ResponseEmailAddPermit,
  IdU1ResponseEmailRemoveBegin,
  IdU1ResponseEmailRemoveDeny,
  IdU1ResponseEmailRemovePermit,
  IdU1ResponseError,
  IdU1ResponseLogin,
  IdU1ResponseUserSelf,
  IdU1ResponseUserUpdate
{
  /**
   * The variant index is written before the body so the reader can choose the type before reading
   * any fields. Each branch returns right after delegating, so exactly one index is written per
   * message. For example, an IdU1CommandLogin is written as index 6 followed by its fields.
   */
  @CBSerializerMethod
  static void serialize(
    final CBSerializationContextType context,
    final ProtocolIdUv1Type message)
    throws IOException
  {
    // Each index here must equal the deserialize case for the same type. A new message should take
    // a new index in both methods and in the permits clause; renumbering existing ones would make
    // previously encoded data decode as the wrong type.
    if (message instanceof final IdU1CommandEmailAddBegin m) {
      context.writeVariantIndex(0);
      IdU1CommandEmailAddBegin.serialize(context, m);
      return;
    }

    if (message instanceof final IdU1CommandEmailAddDeny m) {
      context.writeVariantIndex(1);
      IdU1CommandEmailAddDeny.serialize(context, m);
      return;
    }

    if (message instanceof final IdU1CommandEmailAddPermit m) {
      context.writeVariantIndex(2);
      IdU1CommandEmailAddPermit.serialize(context, m);
      return;
    }

    if (message instanceof final IdU1CommandEmailRemoveBegin m) {
      context.writeVariantIndex(3);
      IdU1CommandEmailRemoveBegin.serialize(context, m);
      return;
    }

    if (message instanceof final IdU1CommandEmailRemoveDeny m) {
      context.writeVariantIndex(4);
      IdU1CommandEmailRemoveDeny.serialize(context, m);
      return;
    }

    if (message instanceof final IdU1CommandEmailRemovePermit m) {
      context.writeVariantIndex(5);
      IdU1CommandEmailRemovePermit.serialize(context, m);
      return;
    }

    if (message instanceof final IdU1CommandLogin m) {
      context.writeVariantIndex(6);
      IdU1CommandLogin.serialize(context, m);
      return;
    }

    if (message instanceof final IdU1CommandPasswordUpdate m) {
      context.writeVariantIndex(7);
      IdU1CommandPasswordUpdate.serialize(context, m);
      return;
    }

    if (message instanceof final IdU1CommandRealnameUpdate m) {
      context.writeVariantIndex(8);
      IdU1CommandRealnameUpdate.serialize(context, m);
      return;
    }

    if (message instanceof final IdU1CommandUserSelf m) {
      context.writeVariantIndex(9);
      IdU1CommandUserSelf.serialize(context, m);
      return;
    }

    // Responses start at index 10, right after the ten commands at 0 to 9.
    if (message instanceof final IdU1ResponseEmailAddBegin m) {
      context.writeVariantIndex(10);
      IdU1ResponseEmailAddBegin.serialize(context, m);
      return;
    }

    if (message instanceof final IdU1ResponseEmailAddDeny m) {
      context.writeVariantIndex(11);
      IdU1ResponseEmailAddDeny.serialize(context, m);
      return;
    }

    if (message instanceof final IdU1ResponseEmailAddPermit m) {
      context.writeVariantIndex(12);
      IdU1ResponseEmailAddPermit.serialize(context, m);
      return;
    }

    if (message instanceof final IdU1ResponseEmailRemoveBegin m) {
      context.writeVariantIndex(13);
      IdU1ResponseEmailRemoveBegin.serialize(context, m);
      return;
    }

    if (message instanceof final IdU1ResponseEmailRemoveDeny m) {
      context.writeVariantIndex(14);
      IdU1ResponseEmailRemoveDeny.serialize(context, m);
      return;
    }

    if (message instanceof final IdU1ResponseEmailRemovePermit m) {
      context.writeVariantIndex(15);
      IdU1ResponseEmailRemovePermit.serialize(context, m);
      return;
    }

    if (message instanceof final IdU1ResponseError m) {
      context.writeVariantIndex(16);
      IdU1ResponseError.serialize(context, m);
      return;
    }

    if (message instanceof final IdU1ResponseLogin m) {
      context.writeVariantIndex(17);
      IdU1ResponseLogin.serialize(context, m);
      return;
    }

    if (message instanceof final IdU1ResponseUserSelf m) {
      context.writeVariantIndex(18);
      IdU1ResponseUserSelf.serialize(context, m);
      return;
    }

    if (message instanceof final IdU1ResponseUserUpdate m) {
      context.writeVariantIndex(19);
      IdU1ResponseUserUpdate.serialize(context, m);
      return;
    }

    // Only a class matched by none of the tests above reaches this line, and the error built by
    // the context is thrown here. A null message fails every instanceof test, so
    // message.getClass() throws a NullPointerException instead.
    throw context.errorUnrecognizedVariantCaseClass(
      ProtocolIdUv1Type.class,
      message.getClass());
  }

  /**
   * Reads one variant index and returns the result of the matching type's deserialize, which
   * consumes the body from the same context.
   */
  @CBDeserializerMethod
  static ProtocolIdUv1Type deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    final var v = context.readVariantIndex();
    return switch (v) {
      case 0 -> IdU1CommandEmailAddBegin.deserialize(context);
      case 1 -> IdU1CommandEmailAddDeny.deserialize(context);
      case 2 -> IdU1CommandEmailAddPermit.deserialize(context);
      case 3 -> IdU1CommandEmailRemoveBegin.deserialize(context);
      case 4 -> IdU1CommandEmailRemoveDeny.deserialize(context);
      case 5 -> IdU1CommandEmailRemovePermit.deserialize(context);
      case 6 -> IdU1CommandLogin.deserialize(context);
      case 7 -> IdU1CommandPasswordUpdate.deserialize(context);
      case 8 -> IdU1CommandRealnameUpdate.deserialize(context);
      case 9 -> IdU1CommandUserSelf.deserialize(context);
      case 10 -> IdU1ResponseEmailAddBegin.deserialize(context);
      case 11 -> IdU1ResponseEmailAddDeny.deserialize(context);
      case 12 -> IdU1ResponseEmailAddPermit.deserialize(context);
      case 13 -> IdU1ResponseEmailRemoveBegin.deserialize(context);
      case 14 -> IdU1ResponseEmailRemoveDeny.deserialize(context);
      case 15 -> IdU1ResponseEmailRemovePermit.deserialize(context);
      case 16 -> IdU1ResponseError.deserialize(context);
      case 17 -> IdU1ResponseLogin.deserialize(context);
      case 18 -> IdU1ResponseUserSelf.deserialize(context);
      case 19 -> IdU1ResponseUserUpdate.deserialize(context);
      // Any index outside 0 to 19, such as 20 or a negative value, is rejected with the context's
      // error naming this type and the index read.
      default -> throw context.errorUnrecognizedVariantIndex(
        ProtocolIdUv1Type.class,
        v);
    };
  }
}
