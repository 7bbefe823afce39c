/*
 * Builds selection requests for an activity, or for a fragment together with its host activity,
 * and carries picked media in and out of result intents. openGallery and openCamera pass this
 * selector, the choose mode and a camera flag to a PictureSelectionModel. startForResult later
 * sends the launch through the fragment when there is one, so the result arrives in that
 * fragment's onActivityResult and not the activity's. putIntentResult and obtainMultipleResult
 * write and read the same EXTRA_RESULT_SELECTION key.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts choosing pictures (openGallery) or taking one (openCamera) for a result, and reads the
 * chosen media back from the result intent.
 */
public final class PictureSelector {
    private final Activity activity;
    /**
     * Null when the selector was created from an activity; startForResult uses it to choose who
     * launches.
     */
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        // requireActivity throws IllegalStateException if the fragment is not attached yet.
        return new PictureSelector(fragment.requireActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, false);
    }

    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, true);
    }

    Activity getActivity() {
        return activity;
    }

    void startForResult(Intent intent, int requestCode) {
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else activity.startActivityForResult(intent, requestCode);
    }

    /** The media chosen, from the result intent of forResult; empty when there is none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // Always a new list, so callers may change it freely; a null intent or a missing extra
        // gives an empty list.
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        ArrayList<LocalMedia> list = data.getParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (list != null) result.addAll(list);
        return result;
    }

    public static Intent putIntentResult(List<LocalMedia> data) {
        // Copies into an ArrayList because the extra only takes an ArrayList of parcelables.
        return new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(data));
    }
}
