package fennelin.api.room.v1;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code fennelin.api.room.v1.Role}
 */
public enum Role
    implements Internal.EnumLite {
  /**
   * <code>ROLE_UNSPECIFIED = 0;</code>
   */
  ROLE_UNSPECIFIED(0),
  /**
   * <pre>
   * 관리자
   * </pre>
   *
   * <code>ROLE_MODERATOR = 1;</code>
   */
  ROLE_MODERATOR(1),
  /**
   * <code>ROLE_SPEAKER = 2;</code>
   */
  ROLE_SPEAKER(2),
  /**
   * <code>ROLE_AUDIENCE = 3;</code>
   */
  ROLE_AUDIENCE(3),
  /**
   * Stands for any number not listed here. forNumber never returns it, so -1 never comes back from
   * a lookup.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>ROLE_UNSPECIFIED = 0;</code>
   */
  public static final int ROLE_UNSPECIFIED_VALUE = 0;
  /**
   * <pre>
   * 관리자
   * </pre>
   *
   * <code>ROLE_MODERATOR = 1;</code>
   */
  public static final int ROLE_MODERATOR_VALUE = 1;
  /**
   * <code>ROLE_SPEAKER = 2;</code>
   */
  public static final int ROLE_SPEAKER_VALUE = 2;
  /**
   * <code>ROLE_AUDIENCE = 3;</code>
   */
  public static final int ROLE_AUDIENCE_VALUE = 3;


  /**
   * Throws for UNRECOGNIZED so that -1 is never written as a real value. PublicRoomDetail.setType
   * calls getNumber, so passing UNRECOGNIZED there throws too.
   */
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static Role valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static Role forNumber(int value) {
    // Any number outside 0 to 3, such as 4 or -1, gives null. Callers must map null themselves.
    switch (value) {
      case 0: return ROLE_UNSPECIFIED;
      case 1: return ROLE_MODERATOR;
      case 2: return ROLE_SPEAKER;
      case 3: return ROLE_AUDIENCE;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Role>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      Role> internalValueMap =
        new Internal.EnumLiteMap<Role>() {
          public Role findValueByNumber(int number) {
            return Role.forNumber(number);
          }
        };

  public static Internal.EnumVerifier 
      internalGetVerifier() {
    return RoleVerifier.INSTANCE;
  }

  private static final class RoleVerifier implements 
       Internal.EnumVerifier { 
          static final Internal.EnumVerifier INSTANCE = new RoleVerifier();
          @Override
          public boolean isInRange(int number) {
            // Accepts exactly the numbers forNumber knows, so 0 to 3.
            return Role.forNumber(number) != null;
          }
        };

  private final int value;

  private Role(int value) {
    this.value = value;
  }

  // @@protoc_insertion_point(enum_scope:fennelin.api.room.v1.Role)
}
