// Stand-in for the Facebook SDK (com.facebook), a service not rebuilt here. No Facebook
// activity ever returns a result here, so onActivityResult never has one of its own to hand on.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
