// Stand-in for ActiveAndroid (not served by any registry here): opens the app's database.
package com.activeandroid;

import android.content.Context;

public final class ActiveAndroid {
    private ActiveAndroid() {
    }

    public static void initialize(Context context) {
        Cache.initialize(context);
    }

    public static void initialize(Configuration configuration) {
        Cache.initialize(configuration.getContext());
        for (Class<? extends Model> modelClass : configuration.getModelClasses()) {
            Cache.tableFor(modelClass);
        }
    }
}
