// Stand-in for RxActivityResult (rx_activity_result2, JitPack-only): starts an activity for a result
// from an activity or fragment through a headless fragment and emits that result once.
package rx_activity_result2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public final class RxActivityResult {
    private static final int REQUEST_CODE = 0x3f21;

    private RxActivityResult() {
    }

    /** Kept for the app's start-up call; results come through each caller's own fragment manager. */
    public static void register(Application application) {
    }

    /**
     * Casts to FragmentActivity, so an Activity that is not one throws ClassCastException here,
     * while RxActivityResult itself accepts any Activity.
     */
    public static <T extends Activity> Builder<T> on(T activity) {
        return new Builder<>(activity, ((FragmentActivity) activity).getSupportFragmentManager());
    }

    public static <T extends Fragment> Builder<T> on(T fragment) {
        return new Builder<>(fragment, fragment.getChildFragmentManager());
    }

    public static class Builder<T> {
        private final T ui;
        private final FragmentManager fragmentManager;

        Builder(T ui, FragmentManager fragmentManager) {
            this.ui = ui;
            this.fragmentManager = fragmentManager;
        }

        public Observable<Result<T>> startIntent(final Intent intent) {
            final PublishSubject<Result<T>> subject = PublishSubject.create();
            return subject.doOnSubscribe(d -> {
                ResultFragment fragment = new ResultFragment();
                fragment.intent = intent;
                fragment.listener = (requestCode, resultCode, data) -> {
                    subject.onNext(new Result<>(ui, requestCode, resultCode, data));
                    subject.onComplete();
                };
                fragmentManager.beginTransaction().add(fragment, "rx_activity_result_" + System.nanoTime()).commitAllowingStateLoss();
            });
        }
    }

    interface Listener {
        void onResult(int requestCode, int resultCode, Intent data);
    }

    public static class ResultFragment extends Fragment {
        Intent intent;
        Listener listener;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            startActivityForResult(intent, REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) return;
            if (listener != null) listener.onResult(requestCode, resultCode, data);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
