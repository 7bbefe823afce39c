/*
 * Maps the report type numbers 0, 1 and 2 to enum constants and back, in the same shape as the
 * status enum. forNumber is the one lookup; valueOf, the value map and the verifier go through it,
 * so an unknown number yields null or false. getNumber throws for UNRECOGNIZED, which forNumber
 * never returns.
 */
package fennelin.api.circle.operation.v1;

/**
 * Protobuf enum {@code fennelin.api.circle.operation.v1.ReportTypeEnum}
 */
public enum ReportTypeEnum
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>REPORT_TYPE_ENUM_UNSPECIFIED = 0;</code>
   */
  REPORT_TYPE_ENUM_UNSPECIFIED(0),
  /**
   * <code>REPORT_TYPE_ENUM_PROCESSED = 1;</code>
   */
  REPORT_TYPE_ENUM_PROCESSED(1),
  /**
   * <code>REPORT_TYPE_ENUM_NO_PROCESSED = 2;</code>
   */
  REPORT_TYPE_ENUM_NO_PROCESSED(2),
  /**
   * Stores -1, yet forNumber(-1) returns null, not this constant.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>REPORT_TYPE_ENUM_UNSPECIFIED = 0;</code>
   */
  public static final int REPORT_TYPE_ENUM_UNSPECIFIED_VALUE = 0;
  /**
   * <code>REPORT_TYPE_ENUM_PROCESSED = 1;</code>
   */
  public static final int REPORT_TYPE_ENUM_PROCESSED_VALUE = 1;
  /**
   * <code>REPORT_TYPE_ENUM_NO_PROCESSED = 2;</code>
   */
  public static final int REPORT_TYPE_ENUM_NO_PROCESSED_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    // Stops the -1 held by UNRECOGNIZED from being returned as a type number.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static ReportTypeEnum valueOf(int value) {
    return forNumber(value);
  }

  public static ReportTypeEnum forNumber(int value) {
    switch (value) {
      case 0: return REPORT_TYPE_ENUM_UNSPECIFIED;
      case 1: return REPORT_TYPE_ENUM_PROCESSED;
      case 2: return REPORT_TYPE_ENUM_NO_PROCESSED;
      // Numbers outside 0 to 2, such as 7, yield null rather than an exception.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ReportTypeEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Delegates to forNumber, so an unknown number maps to null here too.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ReportTypeEnum> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ReportTypeEnum>() {
          @java.lang.Override
          public ReportTypeEnum findValueByNumber(int number) {
            return ReportTypeEnum.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return ReportTypeEnumVerifier.INSTANCE;
  }

  private static final class ReportTypeEnumVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ReportTypeEnumVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // True only for 0, 1 and 2, since every other number makes forNumber return null.
            return ReportTypeEnum.forNumber(number) != null;
          }
        };

  private final int value;

  private ReportTypeEnum(int value) {
    this.value = value;
  }
}
