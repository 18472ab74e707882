// Stand-in for the support library's ShareCompat (not served on Maven Central): builds the
// ACTION_SEND intent and starts its chooser.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;

public class ShareCompat {
    public static class IntentBuilder {
        private final Activity activity;
        private final Intent intent = new Intent(Intent.ACTION_SEND);
        private CharSequence chooserTitle;

        /**
         * Unlike the support library's builder, this one adds no calling-package or
         * calling-activity extras to the intent.
         */
        private IntentBuilder(Activity activity) {
            this.activity = activity;
        }

        public static IntentBuilder from(Activity activity) {
            return new IntentBuilder(activity);
        }

        public IntentBuilder setType(String type) {
            intent.setType(type);
            return this;
        }

        public IntentBuilder setChooserTitle(CharSequence title) {
            chooserTitle = title;
            return this;
        }

        public IntentBuilder setText(CharSequence text) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
            return this;
        }

        public void startChooser() {
            activity.startActivity(Intent.createChooser(intent, chooserTitle));
        }
    }
}
