package fennelin.api.device.v1;

/**
 * Read side of the iOS permission message. hasNotification tells an unset notification apart from
 * one set to defaults; getNotification returns the default instance when unset. Each getXValue
 * returns the raw wire number. getX maps that number to Status, or to UNRECOGNIZED for numbers
 * Status does not define.
 */
public interface IOSPermissionOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   *
   * 알림
   *
   * @return Whether the notification field is set.
   */
  boolean hasNotification();
  /**
   *
   * 알림
   *
   * @return The notification.
   */
  IOSPermission.Notification getNotification();

  /**
   *
   * Contacts (iOS 능력)
   *
   * @return The enum numeric value on the wire for contacts.
   */
  int getContactsValue();
  /**
   *
   * Contacts (iOS 능력)
   *
   * @return The contacts.
   */
  IOSPermission.Status getContacts();

  /**
   *
   * 캘린더
   *
   * @return The enum numeric value on the wire for calendars.
   */
  int getCalendarsValue();
  /**
   *
   * 캘린더
   *
   * @return The calendars.
   */
  IOSPermission.Status getCalendars();

  /**
   *
   * Location (iOS 능력)
   *
   * @return The enum numeric value on the wire for location.
   */
  int getLocationValue();
  /**
   *
   * Location (iOS 능력)
   *
   * @return The location.
   */
  IOSPermission.Status getLocation();

  /**
   *
   * 마이크
   *
   * @return The enum numeric value on the wire for microphone.
   */
  int getMicrophoneValue();
  /**
   *
   * 마이크
   *
   * @return The microphone.
   */
  IOSPermission.Status getMicrophone();

  /**
   *
   * 카메라
   *
   * @return The enum numeric value on the wire for camera.
   */
  int getCameraValue();
  /**
   *
   * 카메라
   *
   * @return The camera.
   */
  IOSPermission.Status getCamera();

  /**
   *
   * 사진 (iOS 능력)
   *
   * @return The enum numeric value on the wire for photos.
   */
  int getPhotosValue();
  /**
   *
   * 사진 (iOS 능력)
   *
   * @return The photos.
   */
  IOSPermission.Status getPhotos();
}
