// Stand-in for play-services-drive (not served by any registry here; Drive sign-in is a service
// that is not rebuilt): an Api whose client lets a GoogleApiClient be built and connected. With no
// Play services on the device the connection ends in onConnectionFailed.
package com.google.android.gms.drive;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class Drive {
    public static final Scope SCOPE_FILE = new Scope("https://www.googleapis.com/auth/drive.file");

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("Drive.API",
            new Api.AbstractClientBuilder<DriveClient, Api.ApiOptions.NoOptions>() {
                @Override
                public DriveClient buildClient(Context context, Looper looper, ClientSettings settings,
                                               Api.ApiOptions.NoOptions options,
                                               GoogleApiClient.ConnectionCallbacks callbacks,
                                               GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new DriveClient(context, looper, settings, callbacks, failedListener);
                }
            }, new Api.ClientKey<DriveClient>());

    private Drive() {
    }

    static final class DriveClient extends GmsClient<IInterface> {
        DriveClient(Context context, Looper looper, ClientSettings settings,
                    GoogleApiClient.ConnectionCallbacks callbacks,
                    GoogleApiClient.OnConnectionFailedListener failedListener) {
            super(context, looper, 11, settings, callbacks, failedListener);
        }

        @Override
        protected String getStartServiceAction() {
            return "com.google.android.gms.drive.ApiService.START";
        }

        @Override
        protected String getServiceDescriptor() {
            return "com.google.android.gms.drive.internal.IDriveService";
        }

        @Override
        protected IInterface createServiceInterface(IBinder binder) {
            // Returns no interface, where a real client wraps the binder in the Drive service
            // interface, so even a bound service offers no Drive calls here.
            return null;
        }
    }
}
