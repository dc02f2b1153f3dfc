// Stand-in for ActiveAndroid (not served by any registry here): the context and model classes
// that a ContentProvider registers.
package com.activeandroid;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Configuration {
    private final Context context;
    private final List<Class<? extends Model>> modelClasses;

    private Configuration(Context context, List<Class<? extends Model>> modelClasses) {
        this.context = context;
        this.modelClasses = modelClasses;
    }

    public Context getContext() {
        return context;
    }

    public List<Class<? extends Model>> getModelClasses() {
        return modelClasses;
    }

    public static class Builder {
        private final Context context;
        private final List<Class<? extends Model>> modelClasses = new ArrayList<>();

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder addModelClass(Class<? extends Model> modelClass) {
            modelClasses.add(modelClass);
            return this;
        }

        /**
         * Only the context and model classes are kept; ActiveAndroid's builder also sets the
         * database name and version.
         */
        public Configuration create() {
            return new Configuration(context, modelClasses);
        }
    }
}
