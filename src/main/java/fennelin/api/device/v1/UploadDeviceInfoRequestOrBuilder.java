package fennelin.api.device.v1;

/**
 * Read side of the device info upload request. It has no has-methods, so an unset field reads as
 * its type's default (0, 0.0, false) and can't be told apart from one sent with that value. String
 * getters never return null, and each *Bytes getter returns the same text as UTF-8. Memory and
 * disk appear twice: as long byte counts (totalMemoryInBytes and the like) and as strings
 * (totalMemory and the like). Screen size likewise appears as width and height ints and as one
 * string such as "3024x1964", which would match width 3024 and height 1964. These are separate
 * fields, and nothing here keeps the pairs consistent, so code reading one must not assume the
 * other agrees. batteryLevel is a string, so numeric use must parse it and handle text that
 * doesn't parse.
 */
public interface UploadDeviceInfoRequestOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   *
   * 장치 고유 ID
   *
   * @return The deviceId.
   */
  java.lang.String getDeviceId();
  /**
   *
   * 장치 고유 ID
   *
   * @return The bytes for deviceId.
   */
  com.google.protobuf.ByteString
      getDeviceIdBytes();

  /**
   *
   * 장치 이름
   *
   * @return The deviceName.
   */
  java.lang.String getDeviceName();
  /**
   *
   * 장치 이름
   *
   * @return The bytes for deviceName.
   */
  com.google.protobuf.ByteString
      getDeviceNameBytes();

  /**
   *
   * 장치 모델 (예: iPhone15,4, Pixel 5)
   *
   * @return The deviceModel.
   */
  java.lang.String getDeviceModel();
  /**
   *
   * 장치 모델 (예: iPhone15,4, Pixel 5)
   *
   * @return The bytes for deviceModel.
   */
  com.google.protobuf.ByteString
      getDeviceModelBytes();

  /**
   *
   * 시스템 버전 이름 (예: iOS, Android)
   *
   * @return The deviceSysVersion.
   */
  java.lang.String getDeviceSysVersion();
  /**
   *
   * 시스템 버전 이름 (예: iOS, Android)
   *
   * @return The bytes for deviceSysVersion.
   */
  com.google.protobuf.ByteString
      getDeviceSysVersionBytes();

  /**
   *
   * 시스템 버전 넘버 (예: 17.5.1)
   *
   * @return The deviceOsVersion.
   */
  java.lang.String getDeviceOsVersion();
  /**
   *
   * 시스템 버전 넘버 (예: 17.5.1)
   *
   * @return The bytes for deviceOsVersion.
   */
  com.google.protobuf.ByteString
      getDeviceOsVersionBytes();

  /**
   *
   * 장치의 픽셀 비율 (예: 3.0)
   *
   * @return The devicePixelRatio.
   */
  float getDevicePixelRatio();

  /**
   *
   * 앱 버전 (예: 2.0.0)
   *
   * @return The appVersion.
   */
  java.lang.String getAppVersion();
  /**
   *
   * 앱 버전 (예: 2.0.0)
   *
   * @return The bytes for appVersion.
   */
  com.google.protobuf.ByteString
      getAppVersionBytes();

  /**
   *
   * 앱 번들 ID (예: com.example.app)
   *
   * @return The appBundleId.
   */
  java.lang.String getAppBundleId();
  /**
   *
   * 앱 번들 ID (예: com.example.app)
   *
   * @return The bytes for appBundleId.
   */
  com.google.protobuf.ByteString
      getAppBundleIdBytes();

  /**
   *
   * 앱 testflight 여부
   *
   * @return The isTestflight.
   */
  boolean getIsTestflight();

  /**
   *
   * 기기 총 RAM
   *
   * @return The totalMemoryInBytes.
   */
  long getTotalMemoryInBytes();

  /**
   *
   * 기기 사용 중인 RAM
   *
   * @return The usedMemoryInBytes.
   */
  long getUsedMemoryInBytes();

  /**
   *
   * 기기 총 저장 용량
   *
   * @return The totalDiskStorageInBytes.
   */
  long getTotalDiskStorageInBytes();

  /**
   *
   * 기기 사용 중인 저장 용량
   *
   * @return The usedDiskStorageInBytes.
   */
  long getUsedDiskStorageInBytes();

  /**
   * @return The isEmulator.
   */
  boolean getIsEmulator();

  /**
   * @return The isRooted.
   */
  boolean getIsRooted();

  /**
   * @return The carrierName.
   */
  java.lang.String getCarrierName();
  /**
   * @return The bytes for carrierName.
   */
  com.google.protobuf.ByteString
      getCarrierNameBytes();

  /**
   *
   * 기기 화면 너비
   *
   * @return The screenResolutionWidth.
   */
  int getScreenResolutionWidth();

  /**
   *
   * 기기 화면 높이
   *
   * @return The screenResolutionHeight.
   */
  int getScreenResolutionHeight();

  /**
   * @return The totalMemory.
   */
  java.lang.String getTotalMemory();
  /**
   * @return The bytes for totalMemory.
   */
  com.google.protobuf.ByteString
      getTotalMemoryBytes();

  /**
   * @return The usedMemory.
   */
  java.lang.String getUsedMemory();
  /**
   * @return The bytes for usedMemory.
   */
  com.google.protobuf.ByteString
      getUsedMemoryBytes();

  /**
   * @return The totalDiskStorage.
   */
  java.lang.String getTotalDiskStorage();
  /**
   * @return The bytes for totalDiskStorage.
   */
  com.google.protobuf.ByteString
      getTotalDiskStorageBytes();

  /**
   * @return The usedDiskStorage.
   */
  java.lang.String getUsedDiskStorage();
  /**
   * @return The bytes for usedDiskStorage.
   */
  com.google.protobuf.ByteString
      getUsedDiskStorageBytes();

  /**
   *
   * 화면 해상도 (예: 3024x1964)
   *
   * @return The screenResolution.
   */
  java.lang.String getScreenResolution();
  /**
   *
   * 화면 해상도 (예: 3024x1964)
   *
   * @return The bytes for screenResolution.
   */
  com.google.protobuf.ByteString
      getScreenResolutionBytes();

  /**
   * @return The countryCode.
   */
  java.lang.String getCountryCode();
  /**
   * @return The bytes for countryCode.
   */
  com.google.protobuf.ByteString
      getCountryCodeBytes();

  /**
   *
   * e.g.: wifi
   *
   * @return The netType.
   */
  java.lang.String getNetType();
  /**
   *
   * e.g.: wifi
   *
   * @return The bytes for netType.
   */
  com.google.protobuf.ByteString
      getNetTypeBytes();

  /**
   * @return The cpuArch.
   */
  java.lang.String getCpuArch();
  /**
   * @return The bytes for cpuArch.
   */
  com.google.protobuf.ByteString
      getCpuArchBytes();

  /**
   *
   * 배터리
   *
   * @return The batteryLevel.
   */
  java.lang.String getBatteryLevel();
  /**
   *
   * 배터리
   *
   * @return The bytes for batteryLevel.
   */
  com.google.protobuf.ByteString
      getBatteryLevelBytes();

  /**
   *
   * 언어
   *
   * @return The language.
   */
  java.lang.String getLanguage();
  /**
   *
   * 언어
   *
   * @return The bytes for language.
   */
  com.google.protobuf.ByteString
      getLanguageBytes();

  /**
   * @return The clientPlatform.
   */
  java.lang.String getClientPlatform();
  /**
   * @return The bytes for clientPlatform.
   */
  com.google.protobuf.ByteString
      getClientPlatformBytes();
}
