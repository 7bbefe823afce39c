// Stand-in for uCrop (com.yalantis.ucrop, the PictureSelector fork of it is not on Maven Central): a picture's EXIF orientation.
package com.yalantis.ucrop.model;

public class ExifInfo {
    private int exifOrientation;
    private int exifDegrees;
    private int exifTranslation;

    public ExifInfo(int exifOrientation, int exifDegrees, int exifTranslation) {
        this.exifOrientation = exifOrientation;
        this.exifDegrees = exifDegrees;
        this.exifTranslation = exifTranslation;
    }

    public int getExifOrientation() { return exifOrientation; }
    public int getExifDegrees() { return exifDegrees; }
    public int getExifTranslation() { return exifTranslation; }
}
