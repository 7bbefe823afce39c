package fennelin.api.device.v1;

import com.google.protobuf.GeneratedMessageLite;

/**
 * <pre>
 * 클라이언트 기기 정보 업로드 페이로드
 * </pre>
 */
public final class UploadDeviceInfoRequest extends
    GeneratedMessageLite<UploadDeviceInfoRequest,
        UploadDeviceInfoRequest.Builder> implements
    UploadDeviceInfoRequestOrBuilder {
  private UploadDeviceInfoRequest() {
    deviceId_ = "";
    clientPlatform_ = "";
    deviceName_ = "";
    deviceModel_ = "";
    deviceSysVersion_ = "";
    deviceOsVersion_ = "";
    cpuArch_ = "";
    screenResolution_ = "";
    appVersion_ = "";
    appBundleId_ = "";
    totalMemory_ = "";
    usedMemory_ = "";
    totalDiskStorage_ = "";
    usedDiskStorage_ = "";
    batteryLevel_ = "";
    language_ = "";
    countryCode_ = "";
    netType_ = "";
    carrierName_ = "";
  }
  public static final int DEVICE_ID_FIELD_NUMBER = 1;
  private java.lang.String deviceId_;
  /**
   * <pre>
   * 기기 고유 ID
   * </pre>
   *
   * <code>string device_id = 1;</code>
   * @return The deviceId.
   */
  @java.lang.Override
  public java.lang.String getDeviceId() {
    return deviceId_;
  }
  /**
   * <pre>
   * 기기 고유 ID
   * </pre>
   *
   * <code>string device_id = 1;</code>
   * @return The bytes for deviceId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDeviceIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
  }
  /**
   * <pre>
   * 기기 고유 ID
   * </pre>
   *
   * <code>string device_id = 1;</code>
   * @param value The deviceId to set.
   */
  private void setDeviceId(
      java.lang.String value) {
    value.getClass();
  
    deviceId_ = value;
  }
  /**
   * <pre>
   * 기기 고유 ID
   * </pre>
   *
   * <code>string device_id = 1;</code>
   */
  @SuppressWarnings("unused")
  private void clearDeviceId() {
    
    deviceId_ = getDefaultInstance().getDeviceId();
  }
  /**
   * <pre>
   * 기기 고유 ID
   * </pre>
   *
   * <code>string device_id = 1;</code>
   * @param value The bytes for deviceId to set.
   */
  private void setDeviceIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    deviceId_ = value.toStringUtf8();
    
  }

  public static final int CLIENT_PLATFORM_FIELD_NUMBER = 2;
  private java.lang.String clientPlatform_;
  /**
   * <pre>
   * 클라이언트 플랫폼
   * </pre>
   *
   * <code>string client_platform = 2;</code>
   * @return The clientPlatform.
   */
  @java.lang.Override
  public java.lang.String getClientPlatform() {
    return clientPlatform_;
  }
  /**
   * <pre>
   * 클라이언트 플랫폼
   * </pre>
   *
   * <code>string client_platform = 2;</code>
   * @return The bytes for clientPlatform.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getClientPlatformBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(clientPlatform_);
  }
  /**
   * <pre>
   * 클라이언트 플랫폼
   * </pre>
   *
   * <code>string client_platform = 2;</code>
   * @param value The clientPlatform to set.
   */
  private void setClientPlatform(
      java.lang.String value) {
    value.getClass();
  
    clientPlatform_ = value;
  }
  /**
   * <pre>
   * 클라이언트 플랫폼
   * </pre>
   *
   * <code>string client_platform = 2;</code>
   */
  @SuppressWarnings("unused")
  private void clearClientPlatform() {
    
    clientPlatform_ = getDefaultInstance().getClientPlatform();
  }
  /**
   * <pre>
   * 클라이언트 플랫폼
   * </pre>
   *
   * <code>string client_platform = 2;</code>
   * @param value The bytes for clientPlatform to set.
   */
  private void setClientPlatformBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    clientPlatform_ = value.toStringUtf8();
    
  }

  public static final int DEVICE_NAME_FIELD_NUMBER = 3;
  private java.lang.String deviceName_;
  /**
   * <pre>
   * 기기 이름
   * </pre>
   *
   * <code>string device_name = 3;</code>
   * @return The deviceName.
   */
  @java.lang.Override
  public java.lang.String getDeviceName() {
    return deviceName_;
  }
  /**
   * <pre>
   * 기기 이름
   * </pre>
   *
   * <code>string device_name = 3;</code>
   * @return The bytes for deviceName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDeviceNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(deviceName_);
  }
  /**
   * <pre>
   * 기기 이름
   * </pre>
   *
   * <code>string device_name = 3;</code>
   * @param value The deviceName to set.
   */
  private void setDeviceName(
      java.lang.String value) {
    value.getClass();
  
    deviceName_ = value;
  }
  /**
   * <pre>
   * 기기 이름
   * </pre>
   *
   * <code>string device_name = 3;</code>
   */
  @SuppressWarnings("unused")
  private void clearDeviceName() {
    
    deviceName_ = getDefaultInstance().getDeviceName();
  }
  /**
   * <pre>
   * 기기 이름
   * </pre>
   *
   * <code>string device_name = 3;</code>
   * @param value The bytes for deviceName to set.
   */
  private void setDeviceNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    deviceName_ = value.toStringUtf8();
    
  }

  public static final int DEVICE_MODEL_FIELD_NUMBER = 4;
  private java.lang.String deviceModel_;
  /**
   * <pre>
   * 기기 모델명
   * </pre>
   *
   * <code>string device_model = 4;</code>
   * @return The deviceModel.
   */
  @java.lang.Override
  public java.lang.String getDeviceModel() {
    return deviceModel_;
  }
  /**
   * <pre>
   * 기기 모델명
   * </pre>
   *
   * <code>string device_model = 4;</code>
   * @return The bytes for deviceModel.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDeviceModelBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(deviceModel_);
  }
  /**
   * <pre>
   * 기기 모델명
   * </pre>
   *
   * <code>string device_model = 4;</code>
   * @param value The deviceModel to set.
   */
  private void setDeviceModel(
      java.lang.String value) {
    value.getClass();
  
    deviceModel_ = value;
  }
  /**
   * <pre>
   * 기기 모델명
   * </pre>
   *
   * <code>string device_model = 4;</code>
   */
  @SuppressWarnings("unused")
  private void clearDeviceModel() {
    
    deviceModel_ = getDefaultInstance().getDeviceModel();
  }
  /**
   * <pre>
   * 기기 모델명
   * </pre>
   *
   * <code>string device_model = 4;</code>
   * @param value The bytes for deviceModel to set.
   */
  private void setDeviceModelBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    deviceModel_ = value.toStringUtf8();
    
  }

  public static final int DEVICE_SYS_VERSION_FIELD_NUMBER = 5;
  private java.lang.String deviceSysVersion_;
  /**
   * <pre>
   * 디바이스 시스템 버전
   * </pre>
   *
   * <code>string device_sys_version = 5;</code>
   * @return The deviceSysVersion.
   */
  @java.lang.Override
  public java.lang.String getDeviceSysVersion() {
    return deviceSysVersion_;
  }
  /**
   * <pre>
   * 디바이스 시스템 버전
   * </pre>
   *
   * <code>string device_sys_version = 5;</code>
   * @return The bytes for deviceSysVersion.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDeviceSysVersionBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(deviceSysVersion_);
  }
  /**
   * <pre>
   * 디바이스 시스템 버전
   * </pre>
   *
   * <code>string device_sys_version = 5;</code>
   * @param value The deviceSysVersion to set.
   */
  private void setDeviceSysVersion(
      java.lang.String value) {
    value.getClass();
  
    deviceSysVersion_ = value;
  }
  /**
   * <pre>
   * 디바이스 시스템 버전
   * </pre>
   *
   * <code>string device_sys_version = 5;</code>
   */
  @SuppressWarnings("unused")
  private void clearDeviceSysVersion() {
    
    deviceSysVersion_ = getDefaultInstance().getDeviceSysVersion();
  }
  /**
   * <pre>
   * 디바이스 시스템 버전
   * </pre>
   *
   * <code>string device_sys_version = 5;</code>
   * @param value The bytes for deviceSysVersion to set.
   */
  private void setDeviceSysVersionBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    deviceSysVersion_ = value.toStringUtf8();
    
  }

  public static final int DEVICE_OS_VERSION_FIELD_NUMBER = 6;
  private java.lang.String deviceOsVersion_;
  /**
   * <pre>
   * 운영체제 버전
   * </pre>
   *
   * <code>string device_os_version = 6;</code>
   * @return The deviceOsVersion.
   */
  @java.lang.Override
  public java.lang.String getDeviceOsVersion() {
    return deviceOsVersion_;
  }
  /**
   * <pre>
   * 운영체제 버전
   * </pre>
   *
   * <code>string device_os_version = 6;</code>
   * @return The bytes for deviceOsVersion.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDeviceOsVersionBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(deviceOsVersion_);
  }
  /**
   * <pre>
   * 운영체제 버전
   * </pre>
   *
   * <code>string device_os_version = 6;</code>
   * @param value The deviceOsVersion to set.
   */
  private void setDeviceOsVersion(
      java.lang.String value) {
    value.getClass();
  
    deviceOsVersion_ = value;
  }
  /**
   * <pre>
   * 운영체제 버전
   * </pre>
   *
   * <code>string device_os_version = 6;</code>
   */
  @SuppressWarnings("unused")
  private void clearDeviceOsVersion() {
    
    deviceOsVersion_ = getDefaultInstance().getDeviceOsVersion();
  }
  /**
   * <pre>
   * 운영체제 버전
   * </pre>
   *
   * <code>string device_os_version = 6;</code>
   * @param value The bytes for deviceOsVersion to set.
   */
  private void setDeviceOsVersionBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    deviceOsVersion_ = value.toStringUtf8();
    
  }

  public static final int CPU_ARCH_FIELD_NUMBER = 7;
  private java.lang.String cpuArch_;
  /**
   * <pre>
   * CPU 아키텍처
   * </pre>
   *
   * <code>string cpu_arch = 7;</code>
   * @return The cpuArch.
   */
  @java.lang.Override
  public java.lang.String getCpuArch() {
    return cpuArch_;
  }
  /**
   * <pre>
   * CPU 아키텍처
   * </pre>
   *
   * <code>string cpu_arch = 7;</code>
   * @return The bytes for cpuArch.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCpuArchBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(cpuArch_);
  }
  /**
   * <pre>
   * CPU 아키텍처
   * </pre>
   *
   * <code>string cpu_arch = 7;</code>
   * @param value The cpuArch to set.
   */
  private void setCpuArch(
      java.lang.String value) {
    value.getClass();
  
    cpuArch_ = value;
  }
  /**
   * <pre>
   * CPU 아키텍처
   * </pre>
   *
   * <code>string cpu_arch = 7;</code>
   */
  @SuppressWarnings("unused")
  private void clearCpuArch() {
    
    cpuArch_ = getDefaultInstance().getCpuArch();
  }
  /**
   * <pre>
   * CPU 아키텍처
   * </pre>
   *
   * <code>string cpu_arch = 7;</code>
   * @param value The bytes for cpuArch to set.
   */
  private void setCpuArchBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    cpuArch_ = value.toStringUtf8();
    
  }

  public static final int IS_EMULATOR_FIELD_NUMBER = 8;
  private boolean isEmulator_;
  /**
   * <pre>
   * 에뮬레이터 여부
   * </pre>
   *
   * <code>bool is_emulator = 8;</code>
   * @return The isEmulator.
   */
  @java.lang.Override
  public boolean getIsEmulator() {
    return isEmulator_;
  }
  /**
   * <pre>
   * 에뮬레이터 여부
   * </pre>
   *
   * <code>bool is_emulator = 8;</code>
   * @param value The isEmulator to set.
   */
  private void setIsEmulator(boolean value) {
    
    isEmulator_ = value;
  }
  /**
   * <pre>
   * 에뮬레이터 여부
   * </pre>
   *
   * <code>bool is_emulator = 8;</code>
   */
  @SuppressWarnings("unused")
  private void clearIsEmulator() {
    
    isEmulator_ = false;
  }

  public static final int IS_ROOTED_FIELD_NUMBER = 9;
  private boolean isRooted_;
  /**
   * <pre>
   * 루트화 여부
   * </pre>
   *
   * <code>bool is_rooted = 9;</code>
   * @return The isRooted.
   */
  @java.lang.Override
  public boolean getIsRooted() {
    return isRooted_;
  }
  /**
   * <pre>
   * 루트화 여부
   * </pre>
   *
   * <code>bool is_rooted = 9;</code>
   * @param value The isRooted to set.
   */
  private void setIsRooted(boolean value) {
    
    isRooted_ = value;
  }
  /**
   * <pre>
   * 루트화 여부
   * </pre>
   *
   * <code>bool is_rooted = 9;</code>
   */
  @SuppressWarnings("unused")
  private void clearIsRooted() {
    
    isRooted_ = false;
  }

  public static final int SCREEN_RESOLUTION_FIELD_NUMBER = 10;
  private java.lang.String screenResolution_;
  /**
   * <pre>
   * 화면 해상도
   * </pre>
   *
   * <code>string screen_resolution = 10;</code>
   * @return The screenResolution.
   */
  @java.lang.Override
  public java.lang.String getScreenResolution() {
    return screenResolution_;
  }
  /**
   * <pre>
   * 화면 해상도
   * </pre>
   *
   * <code>string screen_resolution = 10;</code>
   * @return The bytes for screenResolution.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getScreenResolutionBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(screenResolution_);
  }
  /**
   * <pre>
   * 화면 해상도
   * </pre>
   *
   * <code>string screen_resolution = 10;</code>
   * @param value The screenResolution to set.
   */
  private void setScreenResolution(
      java.lang.String value) {
    value.getClass();
  
    screenResolution_ = value;
  }
  /**
   * <pre>
   * 화면 해상도
   * </pre>
   *
   * <code>string screen_resolution = 10;</code>
   */
  @SuppressWarnings("unused")
  private void clearScreenResolution() {
    
    screenResolution_ = getDefaultInstance().getScreenResolution();
  }
  /**
   * <pre>
   * 화면 해상도
   * </pre>
   *
   * <code>string screen_resolution = 10;</code>
   * @param value The bytes for screenResolution to set.
   */
  private void setScreenResolutionBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    screenResolution_ = value.toStringUtf8();
    
  }

  public static final int APP_VERSION_FIELD_NUMBER = 11;
  private java.lang.String appVersion_;
  /**
   * <pre>
   * 앱 버전
   * </pre>
   *
   * <code>string app_version = 11;</code>
   * @return The appVersion.
   */
  @java.lang.Override
  public java.lang.String getAppVersion() {
    return appVersion_;
  }
  /**
   * <pre>
   * 앱 버전
   * </pre>
   *
   * <code>string app_version = 11;</code>
   * @return The bytes for appVersion.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getAppVersionBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(appVersion_);
  }
  /**
   * <pre>
   * 앱 버전
   * </pre>
   *
   * <code>string app_version = 11;</code>
   * @param value The appVersion to set.
   */
  private void setAppVersion(
      java.lang.String value) {
    value.getClass();
  
    appVersion_ = value;
  }
  /**
   * <pre>
   * 앱 버전
   * </pre>
   *
   * <code>string app_version = 11;</code>
   */
  @SuppressWarnings("unused")
  private void clearAppVersion() {
    
    appVersion_ = getDefaultInstance().getAppVersion();
  }
  /**
   * <pre>
   * 앱 버전
   * </pre>
   *
   * <code>string app_version = 11;</code>
   * @param value The bytes for appVersion to set.
   */
  private void setAppVersionBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    appVersion_ = value.toStringUtf8();
    
  }

  public static final int APP_BUNDLE_ID_FIELD_NUMBER = 12;
  private java.lang.String appBundleId_;
  /**
   * <pre>
   * 앱 번들 ID
   * </pre>
   *
   * <code>string app_bundle_id = 12;</code>
   * @return The appBundleId.
   */
  @java.lang.Override
  public java.lang.String getAppBundleId() {
    return appBundleId_;
  }
  /**
   * <pre>
   * 앱 번들 ID
   * </pre>
   *
   * <code>string app_bundle_id = 12;</code>
   * @return The bytes for appBundleId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getAppBundleIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(appBundleId_);
  }
  /**
   * <pre>
   * 앱 번들 ID
   * </pre>
   *
   * <code>string app_bundle_id = 12;</code>
   * @param value The appBundleId to set.
   */
  private void setAppBundleId(
      java.lang.String value) {
    value.getClass();
  
    appBundleId_ = value;
  }
  /**
   * <pre>
   * 앱 번들 ID
   * </pre>
   *
   * <code>string app_bundle_id = 12;</code>
   */
  @SuppressWarnings("unused")
  private void clearAppBundleId() {
    
    appBundleId_ = getDefaultInstance().getAppBundleId();
  }
  /**
   * <pre>
   * 앱 번들 ID
   * </pre>
   *
   * <code>string app_bundle_id = 12;</code>
   * @param value The bytes for appBundleId to set.
   */
  private void setAppBundleIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    appBundleId_ = value.toStringUtf8();
    
  }

  public static final int TOTAL_MEMORY_FIELD_NUMBER = 13;
  private java.lang.String totalMemory_;
  /**
   * <pre>
   * 전체 메모리
   * </pre>
   *
   * <code>string total_memory = 13;</code>
   * @return The totalMemory.
   */
  @java.lang.Override
  public java.lang.String getTotalMemory() {
    return totalMemory_;
  }
  /**
   * <pre>
   * 전체 메모리
   * </pre>
   *
   * <code>string total_memory = 13;</code>
   * @return The bytes for totalMemory.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTotalMemoryBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(totalMemory_);
  }
  /**
   * <pre>
   * 전체 메모리
   * </pre>
   *
   * <code>string total_memory = 13;</code>
   * @param value The totalMemory to set.
   */
  private void setTotalMemory(
      java.lang.String value) {
    value.getClass();
  
    totalMemory_ = value;
  }
  /**
   * <pre>
   * 전체 메모리
   * </pre>
   *
   * <code>string total_memory = 13;</code>
   */
  @SuppressWarnings("unused")
  private void clearTotalMemory() {
    
    totalMemory_ = getDefaultInstance().getTotalMemory();
  }
  /**
   * <pre>
   * 전체 메모리
   * </pre>
   *
   * <code>string total_memory = 13;</code>
   * @param value The bytes for totalMemory to set.
   */
  private void setTotalMemoryBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    totalMemory_ = value.toStringUtf8();
    
  }

  public static final int USED_MEMORY_FIELD_NUMBER = 14;
  private java.lang.String usedMemory_;
  /**
   * <pre>
   * 사용 중 메모리
   * </pre>
   *
   * <code>string used_memory = 14;</code>
   * @return The usedMemory.
   */
  @java.lang.Override
  public java.lang.String getUsedMemory() {
    return usedMemory_;
  }
  /**
   * <pre>
   * 사용 중 메모리
   * </pre>
   *
   * <code>string used_memory = 14;</code>
   * @return The bytes for usedMemory.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUsedMemoryBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(usedMemory_);
  }
  /**
   * <pre>
   * 사용 중 메모리
   * </pre>
   *
   * <code>string used_memory = 14;</code>
   * @param value The usedMemory to set.
   */
  private void setUsedMemory(
      java.lang.String value) {
    value.getClass();
  
    usedMemory_ = value;
  }
  /**
   * <pre>
   * 사용 중 메모리
   * </pre>
   *
   * <code>string used_memory = 14;</code>
   */
  @SuppressWarnings("unused")
  private void clearUsedMemory() {
    
    usedMemory_ = getDefaultInstance().getUsedMemory();
  }
  /**
   * <pre>
   * 사용 중 메모리
   * </pre>
   *
   * <code>string used_memory = 14;</code>
   * @param value The bytes for usedMemory to set.
   */
  private void setUsedMemoryBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    usedMemory_ = value.toStringUtf8();
    
  }

  public static final int TOTAL_DISK_STORAGE_FIELD_NUMBER = 15;
  private java.lang.String totalDiskStorage_;
  /**
   * <pre>
   * 전체 디스크 저장 공간
   * </pre>
   *
   * <code>string total_disk_storage = 15;</code>
   * @return The totalDiskStorage.
   */
  @java.lang.Override
  public java.lang.String getTotalDiskStorage() {
    return totalDiskStorage_;
  }
  /**
   * <pre>
   * 전체 디스크 저장 공간
   * </pre>
   *
   * <code>string total_disk_storage = 15;</code>
   * @return The bytes for totalDiskStorage.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTotalDiskStorageBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(totalDiskStorage_);
  }
  /**
   * <pre>
   * 전체 디스크 저장 공간
   * </pre>
   *
   * <code>string total_disk_storage = 15;</code>
   * @param value The totalDiskStorage to set.
   */
  private void setTotalDiskStorage(
      java.lang.String value) {
    value.getClass();
  
    totalDiskStorage_ = value;
  }
  /**
   * <pre>
   * 전체 디스크 저장 공간
   * </pre>
   *
   * <code>string total_disk_storage = 15;</code>
   */
  @SuppressWarnings("unused")
  private void clearTotalDiskStorage() {
    
    totalDiskStorage_ = getDefaultInstance().getTotalDiskStorage();
  }
  /**
   * <pre>
   * 전체 디스크 저장 공간
   * </pre>
   *
   * <code>string total_disk_storage = 15;</code>
   * @param value The bytes for totalDiskStorage to set.
   */
  private void setTotalDiskStorageBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    totalDiskStorage_ = value.toStringUtf8();
    
  }

  public static final int USED_DISK_STORAGE_FIELD_NUMBER = 16;
  private java.lang.String usedDiskStorage_;
  /**
   * <pre>
   * 사용 중 디스크 저장 공간
   * </pre>
   *
   * <code>string used_disk_storage = 16;</code>
   * @return The usedDiskStorage.
   */
  @java.lang.Override
  public java.lang.String getUsedDiskStorage() {
    return usedDiskStorage_;
  }
  /**
   * <pre>
   * 사용 중 디스크 저장 공간
   * </pre>
   *
   * <code>string used_disk_storage = 16;</code>
   * @return The bytes for usedDiskStorage.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUsedDiskStorageBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(usedDiskStorage_);
  }
  /**
   * <pre>
   * 사용 중 디스크 저장 공간
   * </pre>
   *
   * <code>string used_disk_storage = 16;</code>
   * @param value The usedDiskStorage to set.
   */
  private void setUsedDiskStorage(
      java.lang.String value) {
    value.getClass();
  
    usedDiskStorage_ = value;
  }
  /**
   * <pre>
   * 사용 중 디스크 저장 공간
   * </pre>
   *
   * <code>string used_disk_storage = 16;</code>
   */
  @SuppressWarnings("unused")
  private void clearUsedDiskStorage() {
    
    usedDiskStorage_ = getDefaultInstance().getUsedDiskStorage();
  }
  /**
   * <pre>
   * 사용 중 디스크 저장 공간
   * </pre>
   *
   * <code>string used_disk_storage = 16;</code>
   * @param value The bytes for usedDiskStorage to set.
   */
  private void setUsedDiskStorageBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    usedDiskStorage_ = value.toStringUtf8();
    
  }

  public static final int BATTERY_LEVEL_FIELD_NUMBER = 17;
  private java.lang.String batteryLevel_;
  /**
   * <pre>
   * 배터리 레벨
   * </pre>
   *
   * <code>string battery_level = 17;</code>
   * @return The batteryLevel.
   */
  @java.lang.Override
  public java.lang.String getBatteryLevel() {
    return batteryLevel_;
  }
  /**
   * <pre>
   * 배터리 레벨
   * </pre>
   *
   * <code>string battery_level = 17;</code>
   * @return The bytes for batteryLevel.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getBatteryLevelBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(batteryLevel_);
  }
  /**
   * <pre>
   * 배터리 레벨
   * </pre>
   *
   * <code>string battery_level = 17;</code>
   * @param value The batteryLevel to set.
   */
  private void setBatteryLevel(
      java.lang.String value) {
    value.getClass();
  
    batteryLevel_ = value;
  }
  /**
   * <pre>
   * 배터리 레벨
   * </pre>
   *
   * <code>string battery_level = 17;</code>
   */
  @SuppressWarnings("unused")
  private void clearBatteryLevel() {
    
    batteryLevel_ = getDefaultInstance().getBatteryLevel();
  }
  /**
   * <pre>
   * 배터리 레벨
   * </pre>
   *
   * <code>string battery_level = 17;</code>
   * @param value The bytes for batteryLevel to set.
   */
  private void setBatteryLevelBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    batteryLevel_ = value.toStringUtf8();
    
  }

  public static final int LANGUAGE_FIELD_NUMBER = 18;
  private java.lang.String language_;
  /**
   * <pre>
   * 언어 설정
   * </pre>
   *
   * <code>string language = 18;</code>
   * @return The language.
   */
  @java.lang.Override
  public java.lang.String getLanguage() {
    return language_;
  }
  /**
   * <pre>
   * 언어 설정
   * </pre>
   *
   * <code>string language = 18;</code>
   * @return The bytes for language.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getLanguageBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(language_);
  }
  /**
   * <pre>
   * 언어 설정
   * </pre>
   *
   * <code>string language = 18;</code>
   * @param value The language to set.
   */
  private void setLanguage(
      java.lang.String value) {
    value.getClass();
  
    language_ = value;
  }
  /**
   * <pre>
   * 언어 설정
   * </pre>
   *
   * <code>string language = 18;</code>
   */
  @SuppressWarnings("unused")
  private void clearLanguage() {
    
    language_ = getDefaultInstance().getLanguage();
  }
  /**
   * <pre>
   * 언어 설정
   * </pre>
   *
   * <code>string language = 18;</code>
   * @param value The bytes for language to set.
   */
  private void setLanguageBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    language_ = value.toStringUtf8();
    
  }

  public static final int COUNTRY_CODE_FIELD_NUMBER = 19;
  private java.lang.String countryCode_;
  /**
   * <pre>
   * 국가 코드
   * </pre>
   *
   * <code>string country_code = 19;</code>
   * @return The countryCode.
   */
  @java.lang.Override
  public java.lang.String getCountryCode() {
    return countryCode_;
  }
  /**
   * <pre>
   * 국가 코드
   * </pre>
   *
   * <code>string country_code = 19;</code>
   * @return The bytes for countryCode.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCountryCodeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(countryCode_);
  }
  /**
   * <pre>
   * 국가 코드
   * </pre>
   *
   * <code>string country_code = 19;</code>
   * @param value The countryCode to set.
   */
  private void setCountryCode(
      java.lang.String value) {
    value.getClass();
  
    countryCode_ = value;
  }
  /**
   * <pre>
   * 국가 코드
   * </pre>
   *
   * <code>string country_code = 19;</code>
   */
  @SuppressWarnings("unused")
  private void clearCountryCode() {
    
    countryCode_ = getDefaultInstance().getCountryCode();
  }
  /**
   * <pre>
   * 국가 코드
   * </pre>
   *
   * <code>string country_code = 19;</code>
   * @param value The bytes for countryCode to set.
   */
  private void setCountryCodeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    countryCode_ = value.toStringUtf8();
    
  }

  public static final int NET_TYPE_FIELD_NUMBER = 20;
  private java.lang.String netType_;
  /**
   * <pre>
   * 네트워크 타입
   * </pre>
   *
   * <code>string net_type = 20;</code>
   * @return The netType.
   */
  @java.lang.Override
  public java.lang.String getNetType() {
    return netType_;
  }
  /**
   * <pre>
   * 네트워크 타입
   * </pre>
   *
   * <code>string net_type = 20;</code>
   * @return The bytes for netType.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getNetTypeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(netType_);
  }
  /**
   * <pre>
   * 네트워크 타입
   * </pre>
   *
   * <code>string net_type = 20;</code>
   * @param value The netType to set.
   */
  private void setNetType(
      java.lang.String value) {
    value.getClass();
  
    netType_ = value;
  }
  /**
   * <pre>
   * 네트워크 타입
   * </pre>
   *
   * <code>string net_type = 20;</code>
   */
  @SuppressWarnings("unused")
  private void clearNetType() {
    
    netType_ = getDefaultInstance().getNetType();
  }
  /**
   * <pre>
   * 네트워크 타입
   * </pre>
   *
   * <code>string net_type = 20;</code>
   * @param value The bytes for netType to set.
   */
  private void setNetTypeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    netType_ = value.toStringUtf8();
    
  }

  public static final int CARRIER_NAME_FIELD_NUMBER = 21;
  private java.lang.String carrierName_;
  /**
   * <pre>
   * 통신사 이름
   * </pre>
   *
   * <code>string carrier_name = 21;</code>
   * @return The carrierName.
   */
  @java.lang.Override
  public java.lang.String getCarrierName() {
    return carrierName_;
  }
  /**
   * <pre>
   * 통신사 이름
   * </pre>
   *
   * <code>string carrier_name = 21;</code>
   * @return The bytes for carrierName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCarrierNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(carrierName_);
  }
  /**
   * <pre>
   * 통신사 이름
   * </pre>
   *
   * <code>string carrier_name = 21;</code>
   * @param value The carrierName to set.
   */
  private void setCarrierName(
      java.lang.String value) {
    value.getClass();
  
    carrierName_ = value;
  }
  /**
   * <pre>
   * 통신사 이름
   * </pre>
   *
   * <code>string carrier_name = 21;</code>
   */
  @SuppressWarnings("unused")
  private void clearCarrierName() {
    
    carrierName_ = getDefaultInstance().getCarrierName();
  }
  /**
   * <pre>
   * 통신사 이름
   * </pre>
   *
   * <code>string carrier_name = 21;</code>
   * @param value The bytes for carrierName to set.
   */
  private void setCarrierNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    carrierName_ = value.toStringUtf8();
    
  }

  public static final int IS_TESTFLIGHT_FIELD_NUMBER = 22;
  private boolean isTestflight_;
  /**
   * <pre>
   * TestFlight 빌드 여부
   * </pre>
   *
   * <code>bool is_testflight = 22;</code>
   * @return The isTestflight.
   */
  @java.lang.Override
  public boolean getIsTestflight() {
    return isTestflight_;
  }
  /**
   * <pre>
   * TestFlight 빌드 여부
   * </pre>
   *
   * <code>bool is_testflight = 22;</code>
   * @param value The isTestflight to set.
   */
  private void setIsTestflight(boolean value) {
    
    isTestflight_ = value;
  }
  /**
   * <pre>
   * TestFlight 빌드 여부
   * </pre>
   *
   * <code>bool is_testflight = 22;</code>
   */
  @SuppressWarnings("unused")
  private void clearIsTestflight() {
    
    isTestflight_ = false;
  }

  public static final int TOTAL_MEMORY_IN_BYTES_FIELD_NUMBER = 23;
  private long totalMemoryInBytes_;
  /**
   * <pre>
   * 전체 메모리 (Byte 단위)
   * </pre>
   *
   * <code>uint64 total_memory_in_bytes = 23;</code>
   * @return The totalMemoryInBytes.
   */
  @java.lang.Override
  public long getTotalMemoryInBytes() {
    return totalMemoryInBytes_;
  }
  /**
   * <pre>
   * 전체 메모리 (Byte 단위)
   * </pre>
   *
   * <code>uint64 total_memory_in_bytes = 23;</code>
   * @param value The totalMemoryInBytes to set.
   */
  private void setTotalMemoryInBytes(long value) {
    
    totalMemoryInBytes_ = value;
  }
  /**
   * <pre>
   * 전체 메모리 (Byte 단위)
   * </pre>
   *
   * <code>uint64 total_memory_in_bytes = 23;</code>
   */
  @SuppressWarnings("unused")
  private void clearTotalMemoryInBytes() {
    
    totalMemoryInBytes_ = 0L;
  }

  public static final int USED_MEMORY_IN_BYTES_FIELD_NUMBER = 24;
  private long usedMemoryInBytes_;
  /**
   * <pre>
   * 사용 중 메모리 (Byte 단위)
   * </pre>
   *
   * <code>uint64 used_memory_in_bytes = 24;</code>
   * @return The usedMemoryInBytes.
   */
  @java.lang.Override
  public long getUsedMemoryInBytes() {
    return usedMemoryInBytes_;
  }
  /**
   * <pre>
   * 사용 중 메모리 (Byte 단위)
   * </pre>
   *
   * <code>uint64 used_memory_in_bytes = 24;</code>
   * @param value The usedMemoryInBytes to set.
   */
  private void setUsedMemoryInBytes(long value) {
    
    usedMemoryInBytes_ = value;
  }
  /**
   * <pre>
   * 사용 중 메모리 (Byte 단위)
   * </pre>
   *
   * <code>uint64 used_memory_in_bytes = 24;</code>
   */
  @SuppressWarnings("unused")
  private void clearUsedMemoryInBytes() {
    
    usedMemoryInBytes_ = 0L;
  }

  public static final int TOTAL_DISK_STORAGE_IN_BYTES_FIELD_NUMBER = 25;
  private long totalDiskStorageInBytes_;
  /**
   * <pre>
   * 전체 디스크 저장 공간 (Byte 단위)
   * </pre>
   *
   * <code>uint64 total_disk_storage_in_bytes = 25;</code>
   * @return The totalDiskStorageInBytes.
   */
  @java.lang.Override
  public long getTotalDiskStorageInBytes() {
    return totalDiskStorageInBytes_;
  }
  /**
   * <pre>
   * 전체 디스크 저장 공간 (Byte 단위)
   * </pre>
   *
   * <code>uint64 total_disk_storage_in_bytes = 25;</code>
   * @param value The totalDiskStorageInBytes to set.
   */
  private void setTotalDiskStorageInBytes(long value) {
    
    totalDiskStorageInBytes_ = value;
  }
  /**
   * <pre>
   * 전체 디스크 저장 공간 (Byte 단위)
   * </pre>
   *
   * <code>uint64 total_disk_storage_in_bytes = 25;</code>
   */
  @SuppressWarnings("unused")
  private void clearTotalDiskStorageInBytes() {
    
    totalDiskStorageInBytes_ = 0L;
  }

  public static final int USED_DISK_STORAGE_IN_BYTES_FIELD_NUMBER = 26;
  private long usedDiskStorageInBytes_;
  /**
   * <pre>
   * 사용 중 디스크 저장 공간 (Byte 단위)
   * </pre>
   *
   * <code>uint64 used_disk_storage_in_bytes = 26;</code>
   * @return The usedDiskStorageInBytes.
   */
  @java.lang.Override
  public long getUsedDiskStorageInBytes() {
    return usedDiskStorageInBytes_;
  }
  /**
   * <pre>
   * 사용 중 디스크 저장 공간 (Byte 단위)
   * </pre>
   *
   * <code>uint64 used_disk_storage_in_bytes = 26;</code>
   * @param value The usedDiskStorageInBytes to set.
   */
  private void setUsedDiskStorageInBytes(long value) {
    
    usedDiskStorageInBytes_ = value;
  }
  /**
   * <pre>
   * 사용 중 디스크 저장 공간 (Byte 단위)
   * </pre>
   *
   * <code>uint64 used_disk_storage_in_bytes = 26;</code>
   */
  @SuppressWarnings("unused")
  private void clearUsedDiskStorageInBytes() {
    
    usedDiskStorageInBytes_ = 0L;
  }

  public static final int SCREEN_RESOLUTION_WIDTH_FIELD_NUMBER = 27;
  private int screenResolutionWidth_;
  /**
   * <pre>
   * 화면 해상도
   * </pre>
   *
   * <code>uint32 screen_resolution_width = 27;</code>
   * @return The screenResolutionWidth.
   */
  @java.lang.Override
  public int getScreenResolutionWidth() {
    return screenResolutionWidth_;
  }
  /**
   * <pre>
   * 화면 해상도
   * </pre>
   *
   * <code>uint32 screen_resolution_width = 27;</code>
   * @param value The screenResolutionWidth to set.
   */
  private void setScreenResolutionWidth(int value) {
    
    screenResolutionWidth_ = value;
  }
  /**
   * <pre>
   * 화면 해상도
   * </pre>
   *
   * <code>uint32 screen_resolution_width = 27;</code>
   */
  @SuppressWarnings("unused")
  private void clearScreenResolutionWidth() {
    
    screenResolutionWidth_ = 0;
  }

  public static final int SCREEN_RESOLUTION_HEIGHT_FIELD_NUMBER = 28;
  private int screenResolutionHeight_;
  /**
   * <code>uint32 screen_resolution_height = 28;</code>
   * @return The screenResolutionHeight.
   */
  @java.lang.Override
  public int getScreenResolutionHeight() {
    return screenResolutionHeight_;
  }
  /**
   * <code>uint32 screen_resolution_height = 28;</code>
   * @param value The screenResolutionHeight to set.
   */
  private void setScreenResolutionHeight(int value) {
    
    screenResolutionHeight_ = value;
  }
  /**
   * <code>uint32 screen_resolution_height = 28;</code>
   */
  @SuppressWarnings("unused")
  private void clearScreenResolutionHeight() {
    
    screenResolutionHeight_ = 0;
  }

  public static final int DEVICE_PIXEL_RATIO_FIELD_NUMBER = 29;
  private float devicePixelRatio_;
  /**
   * <pre>
   * 디바이스 픽셀 비율
   * </pre>
   *
   * <code>float device_pixel_ratio = 29;</code>
   * @return The devicePixelRatio.
   */
  @java.lang.Override
  public float getDevicePixelRatio() {
    return devicePixelRatio_;
  }
  /**
   * <pre>
   * 디바이스 픽셀 비율
   * </pre>
   *
   * <code>float device_pixel_ratio = 29;</code>
   * @param value The devicePixelRatio to set.
   */
  private void setDevicePixelRatio(float value) {
    
    devicePixelRatio_ = value;
  }
  /**
   * <pre>
   * 디바이스 픽셀 비율
   * </pre>
   *
   * <code>float device_pixel_ratio = 29;</code>
   */
  @SuppressWarnings("unused")
  private void clearDevicePixelRatio() {
    
    devicePixelRatio_ = 0F;
  }


  public static UploadDeviceInfoRequest parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static UploadDeviceInfoRequest parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UploadDeviceInfoRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static UploadDeviceInfoRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UploadDeviceInfoRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static UploadDeviceInfoRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UploadDeviceInfoRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static UploadDeviceInfoRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UploadDeviceInfoRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static UploadDeviceInfoRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UploadDeviceInfoRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static UploadDeviceInfoRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(fennelin.api.device.v1.UploadDeviceInfoRequest prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * 클라이언트 기기 정보 업로드 페이로드
   * </pre>
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        fennelin.api.device.v1.UploadDeviceInfoRequest, Builder> implements
      fennelin.api.device.v1.UploadDeviceInfoRequestOrBuilder {
    // Construct using fennelin.api.device.v1.UploadDeviceInfoRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 기기 고유 ID
     * </pre>
     *
     * <code>string device_id = 1;</code>
     * @return The deviceId.
     */
    @java.lang.Override
    public java.lang.String getDeviceId() {
      return instance.getDeviceId();
    }
    /**
     * <pre>
     * 기기 고유 ID
     * </pre>
     *
     * <code>string device_id = 1;</code>
     * @return The bytes for deviceId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeviceIdBytes() {
      return instance.getDeviceIdBytes();
    }
    /**
     * <pre>
     * 기기 고유 ID
     * </pre>
     *
     * <code>string device_id = 1;</code>
     * @param value The deviceId to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceId(
        java.lang.String value) {
      copyOnWrite();
      instance.setDeviceId(value);
      return this;
    }
    /**
     * <pre>
     * 기기 고유 ID
     * </pre>
     *
     * <code>string device_id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeviceId() {
      copyOnWrite();
      instance.clearDeviceId();
      return this;
    }
    /**
     * <pre>
     * 기기 고유 ID
     * </pre>
     *
     * <code>string device_id = 1;</code>
     * @param value The bytes for deviceId to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDeviceIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * 클라이언트 플랫폼
     * </pre>
     *
     * <code>string client_platform = 2;</code>
     * @return The clientPlatform.
     */
    @java.lang.Override
    public java.lang.String getClientPlatform() {
      return instance.getClientPlatform();
    }
    /**
     * <pre>
     * 클라이언트 플랫폼
     * </pre>
     *
     * <code>string client_platform = 2;</code>
     * @return The bytes for clientPlatform.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getClientPlatformBytes() {
      return instance.getClientPlatformBytes();
    }
    /**
     * <pre>
     * 클라이언트 플랫폼
     * </pre>
     *
     * <code>string client_platform = 2;</code>
     * @param value The clientPlatform to set.
     * @return This builder for chaining.
     */
    public Builder setClientPlatform(
        java.lang.String value) {
      copyOnWrite();
      instance.setClientPlatform(value);
      return this;
    }
    /**
     * <pre>
     * 클라이언트 플랫폼
     * </pre>
     *
     * <code>string client_platform = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearClientPlatform() {
      copyOnWrite();
      instance.clearClientPlatform();
      return this;
    }
    /**
     * <pre>
     * 클라이언트 플랫폼
     * </pre>
     *
     * <code>string client_platform = 2;</code>
     * @param value The bytes for clientPlatform to set.
     * @return This builder for chaining.
     */
    public Builder setClientPlatformBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setClientPlatformBytes(value);
      return this;
    }

    /**
     * <pre>
     * 기기 이름
     * </pre>
     *
     * <code>string device_name = 3;</code>
     * @return The deviceName.
     */
    @java.lang.Override
    public java.lang.String getDeviceName() {
      return instance.getDeviceName();
    }
    /**
     * <pre>
     * 기기 이름
     * </pre>
     *
     * <code>string device_name = 3;</code>
     * @return The bytes for deviceName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeviceNameBytes() {
      return instance.getDeviceNameBytes();
    }
    /**
     * <pre>
     * 기기 이름
     * </pre>
     *
     * <code>string device_name = 3;</code>
     * @param value The deviceName to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceName(
        java.lang.String value) {
      copyOnWrite();
      instance.setDeviceName(value);
      return this;
    }
    /**
     * <pre>
     * 기기 이름
     * </pre>
     *
     * <code>string device_name = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeviceName() {
      copyOnWrite();
      instance.clearDeviceName();
      return this;
    }
    /**
     * <pre>
     * 기기 이름
     * </pre>
     *
     * <code>string device_name = 3;</code>
     * @param value The bytes for deviceName to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDeviceNameBytes(value);
      return this;
    }

    /**
     * <pre>
     * 기기 모델명
     * </pre>
     *
     * <code>string device_model = 4;</code>
     * @return The deviceModel.
     */
    @java.lang.Override
    public java.lang.String getDeviceModel() {
      return instance.getDeviceModel();
    }
    /**
     * <pre>
     * 기기 모델명
     * </pre>
     *
     * <code>string device_model = 4;</code>
     * @return The bytes for deviceModel.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeviceModelBytes() {
      return instance.getDeviceModelBytes();
    }
    /**
     * <pre>
     * 기기 모델명
     * </pre>
     *
     * <code>string device_model = 4;</code>
     * @param value The deviceModel to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceModel(
        java.lang.String value) {
      copyOnWrite();
      instance.setDeviceModel(value);
      return this;
    }
    /**
     * <pre>
     * 기기 모델명
     * </pre>
     *
     * <code>string device_model = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeviceModel() {
      copyOnWrite();
      instance.clearDeviceModel();
      return this;
    }
    /**
     * <pre>
     * 기기 모델명
     * </pre>
     *
     * <code>string device_model = 4;</code>
     * @param value The bytes for deviceModel to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceModelBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDeviceModelBytes(value);
      return this;
    }

    /**
     * <pre>
     * 디바이스 시스템 버전
     * </pre>
     *
     * <code>string device_sys_version = 5;</code>
     * @return The deviceSysVersion.
     */
    @java.lang.Override
    public java.lang.String getDeviceSysVersion() {
      return instance.getDeviceSysVersion();
    }
    /**
     * <pre>
     * 디바이스 시스템 버전
     * </pre>
     *
     * <code>string device_sys_version = 5;</code>
     * @return The bytes for deviceSysVersion.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeviceSysVersionBytes() {
      return instance.getDeviceSysVersionBytes();
    }
    /**
     * <pre>
     * 디바이스 시스템 버전
     * </pre>
     *
     * <code>string device_sys_version = 5;</code>
     * @param value The deviceSysVersion to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceSysVersion(
        java.lang.String value) {
      copyOnWrite();
      instance.setDeviceSysVersion(value);
      return this;
    }
    /**
     * <pre>
     * 디바이스 시스템 버전
     * </pre>
     *
     * <code>string device_sys_version = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeviceSysVersion() {
      copyOnWrite();
      instance.clearDeviceSysVersion();
      return this;
    }
    /**
     * <pre>
     * 디바이스 시스템 버전
     * </pre>
     *
     * <code>string device_sys_version = 5;</code>
     * @param value The bytes for deviceSysVersion to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceSysVersionBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDeviceSysVersionBytes(value);
      return this;
    }

    /**
     * <pre>
     * 운영체제 버전
     * </pre>
     *
     * <code>string device_os_version = 6;</code>
     * @return The deviceOsVersion.
     */
    @java.lang.Override
    public java.lang.String getDeviceOsVersion() {
      return instance.getDeviceOsVersion();
    }
    /**
     * <pre>
     * 운영체제 버전
     * </pre>
     *
     * <code>string device_os_version = 6;</code>
     * @return The bytes for deviceOsVersion.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeviceOsVersionBytes() {
      return instance.getDeviceOsVersionBytes();
    }
    /**
     * <pre>
     * 운영체제 버전
     * </pre>
     *
     * <code>string device_os_version = 6;</code>
     * @param value The deviceOsVersion to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceOsVersion(
        java.lang.String value) {
      copyOnWrite();
      instance.setDeviceOsVersion(value);
      return this;
    }
    /**
     * <pre>
     * 운영체제 버전
     * </pre>
     *
     * <code>string device_os_version = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeviceOsVersion() {
      copyOnWrite();
      instance.clearDeviceOsVersion();
      return this;
    }
    /**
     * <pre>
     * 운영체제 버전
     * </pre>
     *
     * <code>string device_os_version = 6;</code>
     * @param value The bytes for deviceOsVersion to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceOsVersionBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDeviceOsVersionBytes(value);
      return this;
    }

    /**
     * <pre>
     * CPU 아키텍처
     * </pre>
     *
     * <code>string cpu_arch = 7;</code>
     * @return The cpuArch.
     */
    @java.lang.Override
    public java.lang.String getCpuArch() {
      return instance.getCpuArch();
    }
    /**
     * <pre>
     * CPU 아키텍처
     * </pre>
     *
     * <code>string cpu_arch = 7;</code>
     * @return The bytes for cpuArch.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCpuArchBytes() {
      return instance.getCpuArchBytes();
    }
    /**
     * <pre>
     * CPU 아키텍처
     * </pre>
     *
     * <code>string cpu_arch = 7;</code>
     * @param value The cpuArch to set.
     * @return This builder for chaining.
     */
    public Builder setCpuArch(
        java.lang.String value) {
      copyOnWrite();
      instance.setCpuArch(value);
      return this;
    }
    /**
     * <pre>
     * CPU 아키텍처
     * </pre>
     *
     * <code>string cpu_arch = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearCpuArch() {
      copyOnWrite();
      instance.clearCpuArch();
      return this;
    }
    /**
     * <pre>
     * CPU 아키텍처
     * </pre>
     *
     * <code>string cpu_arch = 7;</code>
     * @param value The bytes for cpuArch to set.
     * @return This builder for chaining.
     */
    public Builder setCpuArchBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCpuArchBytes(value);
      return this;
    }

    /**
     * <pre>
     * 에뮬레이터 여부
     * </pre>
     *
     * <code>bool is_emulator = 8;</code>
     * @return The isEmulator.
     */
    @java.lang.Override
    public boolean getIsEmulator() {
      return instance.getIsEmulator();
    }
    /**
     * <pre>
     * 에뮬레이터 여부
     * </pre>
     *
     * <code>bool is_emulator = 8;</code>
     * @param value The isEmulator to set.
     * @return This builder for chaining.
     */
    public Builder setIsEmulator(boolean value) {
      copyOnWrite();
      instance.setIsEmulator(value);
      return this;
    }
    /**
     * <pre>
     * 에뮬레이터 여부
     * </pre>
     *
     * <code>bool is_emulator = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsEmulator() {
      copyOnWrite();
      instance.clearIsEmulator();
      return this;
    }

    /**
     * <pre>
     * 루트화 여부
     * </pre>
     *
     * <code>bool is_rooted = 9;</code>
     * @return The isRooted.
     */
    @java.lang.Override
    public boolean getIsRooted() {
      return instance.getIsRooted();
    }
    /**
     * <pre>
     * 루트화 여부
     * </pre>
     *
     * <code>bool is_rooted = 9;</code>
     * @param value The isRooted to set.
     * @return This builder for chaining.
     */
    public Builder setIsRooted(boolean value) {
      copyOnWrite();
      instance.setIsRooted(value);
      return this;
    }
    /**
     * <pre>
     * 루트화 여부
     * </pre>
     *
     * <code>bool is_rooted = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsRooted() {
      copyOnWrite();
      instance.clearIsRooted();
      return this;
    }

    /**
     * <pre>
     * 화면 해상도
     * </pre>
     *
     * <code>string screen_resolution = 10;</code>
     * @return The screenResolution.
     */
    @java.lang.Override
    public java.lang.String getScreenResolution() {
      return instance.getScreenResolution();
    }
    /**
     * <pre>
     * 화면 해상도
     * </pre>
     *
     * <code>string screen_resolution = 10;</code>
     * @return The bytes for screenResolution.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getScreenResolutionBytes() {
      return instance.getScreenResolutionBytes();
    }
    /**
     * <pre>
     * 화면 해상도
     * </pre>
     *
     * <code>string screen_resolution = 10;</code>
     * @param value The screenResolution to set.
     * @return This builder for chaining.
     */
    public Builder setScreenResolution(
        java.lang.String value) {
      copyOnWrite();
      instance.setScreenResolution(value);
      return this;
    }
    /**
     * <pre>
     * 화면 해상도
     * </pre>
     *
     * <code>string screen_resolution = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearScreenResolution() {
      copyOnWrite();
      instance.clearScreenResolution();
      return this;
    }
    /**
     * <pre>
     * 화면 해상도
     * </pre>
     *
     * <code>string screen_resolution = 10;</code>
     * @param value The bytes for screenResolution to set.
     * @return This builder for chaining.
     */
    public Builder setScreenResolutionBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setScreenResolutionBytes(value);
      return this;
    }

    /**
     * <pre>
     * 앱 버전
     * </pre>
     *
     * <code>string app_version = 11;</code>
     * @return The appVersion.
     */
    @java.lang.Override
    public java.lang.String getAppVersion() {
      return instance.getAppVersion();
    }
    /**
     * <pre>
     * 앱 버전
     * </pre>
     *
     * <code>string app_version = 11;</code>
     * @return The bytes for appVersion.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAppVersionBytes() {
      return instance.getAppVersionBytes();
    }
    /**
     * <pre>
     * 앱 버전
     * </pre>
     *
     * <code>string app_version = 11;</code>
     * @param value The appVersion to set.
     * @return This builder for chaining.
     */
    public Builder setAppVersion(
        java.lang.String value) {
      copyOnWrite();
      instance.setAppVersion(value);
      return this;
    }
    /**
     * <pre>
     * 앱 버전
     * </pre>
     *
     * <code>string app_version = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearAppVersion() {
      copyOnWrite();
      instance.clearAppVersion();
      return this;
    }
    /**
     * <pre>
     * 앱 버전
     * </pre>
     *
     * <code>string app_version = 11;</code>
     * @param value The bytes for appVersion to set.
     * @return This builder for chaining.
     */
    public Builder setAppVersionBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAppVersionBytes(value);
      return this;
    }

    /**
     * <pre>
     * 앱 번들 ID
     * </pre>
     *
     * <code>string app_bundle_id = 12;</code>
     * @return The appBundleId.
     */
    @java.lang.Override
    public java.lang.String getAppBundleId() {
      return instance.getAppBundleId();
    }
    /**
     * <pre>
     * 앱 번들 ID
     * </pre>
     *
     * <code>string app_bundle_id = 12;</code>
     * @return The bytes for appBundleId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAppBundleIdBytes() {
      return instance.getAppBundleIdBytes();
    }
    /**
     * <pre>
     * 앱 번들 ID
     * </pre>
     *
     * <code>string app_bundle_id = 12;</code>
     * @param value The appBundleId to set.
     * @return This builder for chaining.
     */
    public Builder setAppBundleId(
        java.lang.String value) {
      copyOnWrite();
      instance.setAppBundleId(value);
      return this;
    }
    /**
     * <pre>
     * 앱 번들 ID
     * </pre>
     *
     * <code>string app_bundle_id = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearAppBundleId() {
      copyOnWrite();
      instance.clearAppBundleId();
      return this;
    }
    /**
     * <pre>
     * 앱 번들 ID
     * </pre>
     *
     * <code>string app_bundle_id = 12;</code>
     * @param value The bytes for appBundleId to set.
     * @return This builder for chaining.
     */
    public Builder setAppBundleIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAppBundleIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * 전체 메모리
     * </pre>
     *
     * <code>string total_memory = 13;</code>
     * @return The totalMemory.
     */
    @java.lang.Override
    public java.lang.String getTotalMemory() {
      return instance.getTotalMemory();
    }
    /**
     * <pre>
     * 전체 메모리
     * </pre>
     *
     * <code>string total_memory = 13;</code>
     * @return The bytes for totalMemory.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTotalMemoryBytes() {
      return instance.getTotalMemoryBytes();
    }
    /**
     * <pre>
     * 전체 메모리
     * </pre>
     *
     * <code>string total_memory = 13;</code>
     * @param value The totalMemory to set.
     * @return This builder for chaining.
     */
    public Builder setTotalMemory(
        java.lang.String value) {
      copyOnWrite();
      instance.setTotalMemory(value);
      return this;
    }
    /**
     * <pre>
     * 전체 메모리
     * </pre>
     *
     * <code>string total_memory = 13;</code>
     * @return This builder for chaining.
     */
    public Builder clearTotalMemory() {
      copyOnWrite();
      instance.clearTotalMemory();
      return this;
    }
    /**
     * <pre>
     * 전체 메모리
     * </pre>
     *
     * <code>string total_memory = 13;</code>
     * @param value The bytes for totalMemory to set.
     * @return This builder for chaining.
     */
    public Builder setTotalMemoryBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTotalMemoryBytes(value);
      return this;
    }

    /**
     * <pre>
     * 사용 중 메모리
     * </pre>
     *
     * <code>string used_memory = 14;</code>
     * @return The usedMemory.
     */
    @java.lang.Override
    public java.lang.String getUsedMemory() {
      return instance.getUsedMemory();
    }
    /**
     * <pre>
     * 사용 중 메모리
     * </pre>
     *
     * <code>string used_memory = 14;</code>
     * @return The bytes for usedMemory.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUsedMemoryBytes() {
      return instance.getUsedMemoryBytes();
    }
    /**
     * <pre>
     * 사용 중 메모리
     * </pre>
     *
     * <code>string used_memory = 14;</code>
     * @param value The usedMemory to set.
     * @return This builder for chaining.
     */
    public Builder setUsedMemory(
        java.lang.String value) {
      copyOnWrite();
      instance.setUsedMemory(value);
      return this;
    }
    /**
     * <pre>
     * 사용 중 메모리
     * </pre>
     *
     * <code>string used_memory = 14;</code>
     * @return This builder for chaining.
     */
    public Builder clearUsedMemory() {
      copyOnWrite();
      instance.clearUsedMemory();
      return this;
    }
    /**
     * <pre>
     * 사용 중 메모리
     * </pre>
     *
     * <code>string used_memory = 14;</code>
     * @param value The bytes for usedMemory to set.
     * @return This builder for chaining.
     */
    public Builder setUsedMemoryBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUsedMemoryBytes(value);
      return this;
    }

    /**
     * <pre>
     * 전체 디스크 저장 공간
     * </pre>
     *
     * <code>string total_disk_storage = 15;</code>
     * @return The totalDiskStorage.
     */
    @java.lang.Override
    public java.lang.String getTotalDiskStorage() {
      return instance.getTotalDiskStorage();
    }
    /**
     * <pre>
     * 전체 디스크 저장 공간
     * </pre>
     *
     * <code>string total_disk_storage = 15;</code>
     * @return The bytes for totalDiskStorage.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTotalDiskStorageBytes() {
      return instance.getTotalDiskStorageBytes();
    }
    /**
     * <pre>
     * 전체 디스크 저장 공간
     * </pre>
     *
     * <code>string total_disk_storage = 15;</code>
     * @param value The totalDiskStorage to set.
     * @return This builder for chaining.
     */
    public Builder setTotalDiskStorage(
        java.lang.String value) {
      copyOnWrite();
      instance.setTotalDiskStorage(value);
      return this;
    }
    /**
     * <pre>
     * 전체 디스크 저장 공간
     * </pre>
     *
     * <code>string total_disk_storage = 15;</code>
     * @return This builder for chaining.
     */
    public Builder clearTotalDiskStorage() {
      copyOnWrite();
      instance.clearTotalDiskStorage();
      return this;
    }
    /**
     * <pre>
     * 전체 디스크 저장 공간
     * </pre>
     *
     * <code>string total_disk_storage = 15;</code>
     * @param value The bytes for totalDiskStorage to set.
     * @return This builder for chaining.
     */
    public Builder setTotalDiskStorageBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTotalDiskStorageBytes(value);
      return this;
    }

    /**
     * <pre>
     * 사용 중 디스크 저장 공간
     * </pre>
     *
     * <code>string used_disk_storage = 16;</code>
     * @return The usedDiskStorage.
     */
    @java.lang.Override
    public java.lang.String getUsedDiskStorage() {
      return instance.getUsedDiskStorage();
    }
    /**
     * <pre>
     * 사용 중 디스크 저장 공간
     * </pre>
     *
     * <code>string used_disk_storage = 16;</code>
     * @return The bytes for usedDiskStorage.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUsedDiskStorageBytes() {
      return instance.getUsedDiskStorageBytes();
    }
    /**
     * <pre>
     * 사용 중 디스크 저장 공간
     * </pre>
     *
     * <code>string used_disk_storage = 16;</code>
     * @param value The usedDiskStorage to set.
     * @return This builder for chaining.
     */
    public Builder setUsedDiskStorage(
        java.lang.String value) {
      copyOnWrite();
      instance.setUsedDiskStorage(value);
      return this;
    }
    /**
     * <pre>
     * 사용 중 디스크 저장 공간
     * </pre>
     *
     * <code>string used_disk_storage = 16;</code>
     * @return This builder for chaining.
     */
    public Builder clearUsedDiskStorage() {
      copyOnWrite();
      instance.clearUsedDiskStorage();
      return this;
    }
    /**
     * <pre>
     * 사용 중 디스크 저장 공간
     * </pre>
     *
     * <code>string used_disk_storage = 16;</code>
     * @param value The bytes for usedDiskStorage to set.
     * @return This builder for chaining.
     */
    public Builder setUsedDiskStorageBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUsedDiskStorageBytes(value);
      return this;
    }

    /**
     * <pre>
     * 배터리 레벨
     * </pre>
     *
     * <code>string battery_level = 17;</code>
     * @return The batteryLevel.
     */
    @java.lang.Override
    public java.lang.String getBatteryLevel() {
      return instance.getBatteryLevel();
    }
    /**
     * <pre>
     * 배터리 레벨
     * </pre>
     *
     * <code>string battery_level = 17;</code>
     * @return The bytes for batteryLevel.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBatteryLevelBytes() {
      return instance.getBatteryLevelBytes();
    }
    /**
     * <pre>
     * 배터리 레벨
     * </pre>
     *
     * <code>string battery_level = 17;</code>
     * @param value The batteryLevel to set.
     * @return This builder for chaining.
     */
    public Builder setBatteryLevel(
        java.lang.String value) {
      copyOnWrite();
      instance.setBatteryLevel(value);
      return this;
    }
    /**
     * <pre>
     * 배터리 레벨
     * </pre>
     *
     * <code>string battery_level = 17;</code>
     * @return This builder for chaining.
     */
    public Builder clearBatteryLevel() {
      copyOnWrite();
      instance.clearBatteryLevel();
      return this;
    }
    /**
     * <pre>
     * 배터리 레벨
     * </pre>
     *
     * <code>string battery_level = 17;</code>
     * @param value The bytes for batteryLevel to set.
     * @return This builder for chaining.
     */
    public Builder setBatteryLevelBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setBatteryLevelBytes(value);
      return this;
    }

    /**
     * <pre>
     * 언어 설정
     * </pre>
     *
     * <code>string language = 18;</code>
     * @return The language.
     */
    @java.lang.Override
    public java.lang.String getLanguage() {
      return instance.getLanguage();
    }
    /**
     * <pre>
     * 언어 설정
     * </pre>
     *
     * <code>string language = 18;</code>
     * @return The bytes for language.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLanguageBytes() {
      return instance.getLanguageBytes();
    }
    /**
     * <pre>
     * 언어 설정
     * </pre>
     *
     * <code>string language = 18;</code>
     * @param value The language to set.
     * @return This builder for chaining.
     */
    public Builder setLanguage(
        java.lang.String value) {
      copyOnWrite();
      instance.setLanguage(value);
      return this;
    }
    /**
     * <pre>
     * 언어 설정
     * </pre>
     *
     * <code>string language = 18;</code>
     * @return This builder for chaining.
     */
    public Builder clearLanguage() {
      copyOnWrite();
      instance.clearLanguage();
      return this;
    }
    /**
     * <pre>
     * 언어 설정
     * </pre>
     *
     * <code>string language = 18;</code>
     * @param value The bytes for language to set.
     * @return This builder for chaining.
     */
    public Builder setLanguageBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setLanguageBytes(value);
      return this;
    }

    /**
     * <pre>
     * 국가 코드
     * </pre>
     *
     * <code>string country_code = 19;</code>
     * @return The countryCode.
     */
    @java.lang.Override
    public java.lang.String getCountryCode() {
      return instance.getCountryCode();
    }
    /**
     * <pre>
     * 국가 코드
     * </pre>
     *
     * <code>string country_code = 19;</code>
     * @return The bytes for countryCode.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCountryCodeBytes() {
      return instance.getCountryCodeBytes();
    }
    /**
     * <pre>
     * 국가 코드
     * </pre>
     *
     * <code>string country_code = 19;</code>
     * @param value The countryCode to set.
     * @return This builder for chaining.
     */
    public Builder setCountryCode(
        java.lang.String value) {
      copyOnWrite();
      instance.setCountryCode(value);
      return this;
    }
    /**
     * <pre>
     * 국가 코드
     * </pre>
     *
     * <code>string country_code = 19;</code>
     * @return This builder for chaining.
     */
    public Builder clearCountryCode() {
      copyOnWrite();
      instance.clearCountryCode();
      return this;
    }
    /**
     * <pre>
     * 국가 코드
     * </pre>
     *
     * <code>string country_code = 19;</code>
     * @param value The bytes for countryCode to set.
     * @return This builder for chaining.
     */
    public Builder setCountryCodeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCountryCodeBytes(value);
      return this;
    }

    /**
     * <pre>
     * 네트워크 타입
     * </pre>
     *
     * <code>string net_type = 20;</code>
     * @return The netType.
     */
    @java.lang.Override
    public java.lang.String getNetType() {
      return instance.getNetType();
    }
    /**
     * <pre>
     * 네트워크 타입
     * </pre>
     *
     * <code>string net_type = 20;</code>
     * @return The bytes for netType.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNetTypeBytes() {
      return instance.getNetTypeBytes();
    }
    /**
     * <pre>
     * 네트워크 타입
     * </pre>
     *
     * <code>string net_type = 20;</code>
     * @param value The netType to set.
     * @return This builder for chaining.
     */
    public Builder setNetType(
        java.lang.String value) {
      copyOnWrite();
      instance.setNetType(value);
      return this;
    }
    /**
     * <pre>
     * 네트워크 타입
     * </pre>
     *
     * <code>string net_type = 20;</code>
     * @return This builder for chaining.
     */
    public Builder clearNetType() {
      copyOnWrite();
      instance.clearNetType();
      return this;
    }
    /**
     * <pre>
     * 네트워크 타입
     * </pre>
     *
     * <code>string net_type = 20;</code>
     * @param value The bytes for netType to set.
     * @return This builder for chaining.
     */
    public Builder setNetTypeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setNetTypeBytes(value);
      return this;
    }

    /**
     * <pre>
     * 통신사 이름
     * </pre>
     *
     * <code>string carrier_name = 21;</code>
     * @return The carrierName.
     */
    @java.lang.Override
    public java.lang.String getCarrierName() {
      return instance.getCarrierName();
    }
    /**
     * <pre>
     * 통신사 이름
     * </pre>
     *
     * <code>string carrier_name = 21;</code>
     * @return The bytes for carrierName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCarrierNameBytes() {
      return instance.getCarrierNameBytes();
    }
    /**
     * <pre>
     * 통신사 이름
     * </pre>
     *
     * <code>string carrier_name = 21;</code>
     * @param value The carrierName to set.
     * @return This builder for chaining.
     */
    public Builder setCarrierName(
        java.lang.String value) {
      copyOnWrite();
      instance.setCarrierName(value);
      return this;
    }
    /**
     * <pre>
     * 통신사 이름
     * </pre>
     *
     * <code>string carrier_name = 21;</code>
     * @return This builder for chaining.
     */
    public Builder clearCarrierName() {
      copyOnWrite();
      instance.clearCarrierName();
      return this;
    }
    /**
     * <pre>
     * 통신사 이름
     * </pre>
     *
     * <code>string carrier_name = 21;</code>
     * @param value The bytes for carrierName to set.
     * @return This builder for chaining.
     */
    public Builder setCarrierNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCarrierNameBytes(value);
      return this;
    }

    /**
     * <pre>
     * TestFlight 빌드 여부
     * </pre>
     *
     * <code>bool is_testflight = 22;</code>
     * @return The isTestflight.
     */
    @java.lang.Override
    public boolean getIsTestflight() {
      return instance.getIsTestflight();
    }
    /**
     * <pre>
     * TestFlight 빌드 여부
     * </pre>
     *
     * <code>bool is_testflight = 22;</code>
     * @param value The isTestflight to set.
     * @return This builder for chaining.
     */
    public Builder setIsTestflight(boolean value) {
      copyOnWrite();
      instance.setIsTestflight(value);
      return this;
    }
    /**
     * <pre>
     * TestFlight 빌드 여부
     * </pre>
     *
     * <code>bool is_testflight = 22;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsTestflight() {
      copyOnWrite();
      instance.clearIsTestflight();
      return this;
    }

    /**
     * <pre>
     * 전체 메모리 (Byte 단위)
     * </pre>
     *
     * <code>uint64 total_memory_in_bytes = 23;</code>
     * @return The totalMemoryInBytes.
     */
    @java.lang.Override
    public long getTotalMemoryInBytes() {
      return instance.getTotalMemoryInBytes();
    }
    /**
     * <pre>
     * 전체 메모리 (Byte 단위)
     * </pre>
     *
     * <code>uint64 total_memory_in_bytes = 23;</code>
     * @param value The totalMemoryInBytes to set.
     * @return This builder for chaining.
     */
    public Builder setTotalMemoryInBytes(long value) {
      copyOnWrite();
      instance.setTotalMemoryInBytes(value);
      return this;
    }
    /**
     * <pre>
     * 전체 메모리 (Byte 단위)
     * </pre>
     *
     * <code>uint64 total_memory_in_bytes = 23;</code>
     * @return This builder for chaining.
     */
    public Builder clearTotalMemoryInBytes() {
      copyOnWrite();
      instance.clearTotalMemoryInBytes();
      return this;
    }

    /**
     * <pre>
     * 사용 중 메모리 (Byte 단위)
     * </pre>
     *
     * <code>uint64 used_memory_in_bytes = 24;</code>
     * @return The usedMemoryInBytes.
     */
    @java.lang.Override
    public long getUsedMemoryInBytes() {
      return instance.getUsedMemoryInBytes();
    }
    /**
     * <pre>
     * 사용 중 메모리 (Byte 단위)
     * </pre>
     *
     * <code>uint64 used_memory_in_bytes = 24;</code>
     * @param value The usedMemoryInBytes to set.
     * @return This builder for chaining.
     */
    public Builder setUsedMemoryInBytes(long value) {
      copyOnWrite();
      instance.setUsedMemoryInBytes(value);
      return this;
    }
    /**
     * <pre>
     * 사용 중 메모리 (Byte 단위)
     * </pre>
     *
     * <code>uint64 used_memory_in_bytes = 24;</code>
     * @return This builder for chaining.
     */
    public Builder clearUsedMemoryInBytes() {
      copyOnWrite();
      instance.clearUsedMemoryInBytes();
      return this;
    }

    /**
     * <pre>
     * 전체 디스크 저장 공간 (Byte 단위)
     * </pre>
     *
     * <code>uint64 total_disk_storage_in_bytes = 25;</code>
     * @return The totalDiskStorageInBytes.
     */
    @java.lang.Override
    public long getTotalDiskStorageInBytes() {
      return instance.getTotalDiskStorageInBytes();
    }
    /**
     * <pre>
     * 전체 디스크 저장 공간 (Byte 단위)
     * </pre>
     *
     * <code>uint64 total_disk_storage_in_bytes = 25;</code>
     * @param value The totalDiskStorageInBytes to set.
     * @return This builder for chaining.
     */
    public Builder setTotalDiskStorageInBytes(long value) {
      copyOnWrite();
      instance.setTotalDiskStorageInBytes(value);
      return this;
    }
    /**
     * <pre>
     * 전체 디스크 저장 공간 (Byte 단위)
     * </pre>
     *
     * <code>uint64 total_disk_storage_in_bytes = 25;</code>
     * @return This builder for chaining.
     */
    public Builder clearTotalDiskStorageInBytes() {
      copyOnWrite();
      instance.clearTotalDiskStorageInBytes();
      return this;
    }

    /**
     * <pre>
     * 사용 중 디스크 저장 공간 (Byte 단위)
     * </pre>
     *
     * <code>uint64 used_disk_storage_in_bytes = 26;</code>
     * @return The usedDiskStorageInBytes.
     */
    @java.lang.Override
    public long getUsedDiskStorageInBytes() {
      return instance.getUsedDiskStorageInBytes();
    }
    /**
     * <pre>
     * 사용 중 디스크 저장 공간 (Byte 단위)
     * </pre>
     *
     * <code>uint64 used_disk_storage_in_bytes = 26;</code>
     * @param value The usedDiskStorageInBytes to set.
     * @return This builder for chaining.
     */
    public Builder setUsedDiskStorageInBytes(long value) {
      copyOnWrite();
      instance.setUsedDiskStorageInBytes(value);
      return this;
    }
    /**
     * <pre>
     * 사용 중 디스크 저장 공간 (Byte 단위)
     * </pre>
     *
     * <code>uint64 used_disk_storage_in_bytes = 26;</code>
     * @return This builder for chaining.
     */
    public Builder clearUsedDiskStorageInBytes() {
      copyOnWrite();
      instance.clearUsedDiskStorageInBytes();
      return this;
    }

    /**
     * <pre>
     * 화면 해상도
     * </pre>
     *
     * <code>uint32 screen_resolution_width = 27;</code>
     * @return The screenResolutionWidth.
     */
    @java.lang.Override
    public int getScreenResolutionWidth() {
      return instance.getScreenResolutionWidth();
    }
    /**
     * <pre>
     * 화면 해상도
     * </pre>
     *
     * <code>uint32 screen_resolution_width = 27;</code>
     * @param value The screenResolutionWidth to set.
     * @return This builder for chaining.
     */
    public Builder setScreenResolutionWidth(int value) {
      copyOnWrite();
      instance.setScreenResolutionWidth(value);
      return this;
    }
    /**
     * <pre>
     * 화면 해상도
     * </pre>
     *
     * <code>uint32 screen_resolution_width = 27;</code>
     * @return This builder for chaining.
     */
    public Builder clearScreenResolutionWidth() {
      copyOnWrite();
      instance.clearScreenResolutionWidth();
      return this;
    }

    /**
     * <code>uint32 screen_resolution_height = 28;</code>
     * @return The screenResolutionHeight.
     */
    @java.lang.Override
    public int getScreenResolutionHeight() {
      return instance.getScreenResolutionHeight();
    }
    /**
     * <code>uint32 screen_resolution_height = 28;</code>
     * @param value The screenResolutionHeight to set.
     * @return This builder for chaining.
     */
    public Builder setScreenResolutionHeight(int value) {
      copyOnWrite();
      instance.setScreenResolutionHeight(value);
      return this;
    }
    /**
     * <code>uint32 screen_resolution_height = 28;</code>
     * @return This builder for chaining.
     */
    public Builder clearScreenResolutionHeight() {
      copyOnWrite();
      instance.clearScreenResolutionHeight();
      return this;
    }

    /**
     * <pre>
     * 디바이스 픽셀 비율
     * </pre>
     *
     * <code>float device_pixel_ratio = 29;</code>
     * @return The devicePixelRatio.
     */
    @java.lang.Override
    public float getDevicePixelRatio() {
      return instance.getDevicePixelRatio();
    }
    /**
     * <pre>
     * 디바이스 픽셀 비율
     * </pre>
     *
     * <code>float device_pixel_ratio = 29;</code>
     * @param value The devicePixelRatio to set.
     * @return This builder for chaining.
     */
    public Builder setDevicePixelRatio(float value) {
      copyOnWrite();
      instance.setDevicePixelRatio(value);
      return this;
    }
    /**
     * <pre>
     * 디바이스 픽셀 비율
     * </pre>
     *
     * <code>float device_pixel_ratio = 29;</code>
     * @return This builder for chaining.
     */
    public Builder clearDevicePixelRatio() {
      copyOnWrite();
      instance.clearDevicePixelRatio();
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new fennelin.api.device.v1.UploadDeviceInfoRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "deviceId_",
            "clientPlatform_",
            "deviceName_",
            "deviceModel_",
            "deviceSysVersion_",
            "deviceOsVersion_",
            "cpuArch_",
            "isEmulator_",
            "isRooted_",
            "screenResolution_",
            "appVersion_",
            "appBundleId_",
            "totalMemory_",
            "usedMemory_",
            "totalDiskStorage_",
            "usedDiskStorage_",
            "batteryLevel_",
            "language_",
            "countryCode_",
            "netType_",
            "carrierName_",
            "isTestflight_",
            "totalMemoryInBytes_",
            "usedMemoryInBytes_",
            "totalDiskStorageInBytes_",
            "usedDiskStorageInBytes_",
            "screenResolutionWidth_",
            "screenResolutionHeight_",
            "devicePixelRatio_",
          };
          java.lang.String info =
              "\u0000\u001d\u0000\u0000\u0001\u001d\u001d\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0007\t\u0007" +
              "\n\u0208\u000b\u0208\f\u0208\r\u0208\u000e\u0208\u000f\u0208\u0010\u0208\u0011\u0208" +
              "\u0012\u0208\u0013\u0208\u0014\u0208\u0015\u0208\u0016\u0007\u0017\u0003\u0018\u0003" +
              "\u0019\u0003\u001a\u0003\u001b\u000b\u001c\u000b\u001d\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<fennelin.api.device.v1.UploadDeviceInfoRequest> parser = PARSER;
        if (parser == null) {
          synchronized (fennelin.api.device.v1.UploadDeviceInfoRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<fennelin.api.device.v1.UploadDeviceInfoRequest>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final fennelin.api.device.v1.UploadDeviceInfoRequest DEFAULT_INSTANCE;
  static {
    UploadDeviceInfoRequest defaultInstance = new UploadDeviceInfoRequest();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      UploadDeviceInfoRequest.class, defaultInstance);
  }

  public static fennelin.api.device.v1.UploadDeviceInfoRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<UploadDeviceInfoRequest> PARSER;

  public static com.google.protobuf.Parser<UploadDeviceInfoRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
