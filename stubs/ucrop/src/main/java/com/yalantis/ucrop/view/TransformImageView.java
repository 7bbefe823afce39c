// Stand-in for uCrop (com.yalantis.ucrop, the PictureSelector fork of it is not on Maven Central): an image view drawn through a matrix, telling its listener of loading, scale and rotation.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public class TransformImageView extends AppCompatImageView {
    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(@NonNull Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    protected final Matrix currentMatrix = new Matrix();
    protected TransformImageListener transformImageListener;
    protected float currentAngle = 0f;
    protected float currentScale = 1f;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        this.transformImageListener = listener;
    }

    public float getCurrentAngle() {
        return currentAngle;
    }

    public float getCurrentScale() {
        return currentScale;
    }

    public void postScale(float deltaScale, float px, float py) {
        currentMatrix.postScale(deltaScale, deltaScale, px, py);
        currentScale *= deltaScale;
        setImageMatrix(currentMatrix);
        if (transformImageListener != null) transformImageListener.onScale(currentScale);
    }

    public void postRotate(float deltaAngle, float px, float py) {
        currentMatrix.postRotate(deltaAngle, px, py);
        // The angle builds up modulo 360, so it lies between -360 and 360, while uCrop reads it
        // back from the matrix within -180 to 180.
        currentAngle = (currentAngle + deltaAngle) % 360;
        setImageMatrix(currentMatrix);
        if (transformImageListener != null) transformImageListener.onRotate(currentAngle);
    }

    public void postTranslate(float dx, float dy) {
        currentMatrix.postTranslate(dx, dy);
        setImageMatrix(currentMatrix);
    }
}
