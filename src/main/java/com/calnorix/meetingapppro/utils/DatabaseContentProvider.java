/*
 * Builds the ActiveAndroid configuration that its ContentProvider base uses to set up the
 * database, registering the model classes that get tables.
 */
package com.calnorix.meetingapppro.utils;

import com.activeandroid.Configuration;
import com.activeandroid.content.ContentProvider;
import com.calnorix.meetingapppro.model.EmployeesList;
import com.calnorix.meetingapppro.model.LIST;
import com.calnorix.meetingapppro.model.Loginregistereddetails;
import com.calnorix.meetingapppro.model.MeetingSubmissionRequest;
import com.calnorix.meetingapppro.model.RegistrationRequest;
import com.calnorix.meetingapppro.model.attachmentslists;
import com.calnorix.meetingapppro.model.imageattachmentslists;
import com.calnorix.meetingapppro.model.rowslists;

public class DatabaseContentProvider extends ContentProvider
{
    @Override
    protected Configuration getConfiguration()
    {
        Configuration.Builder builder = new Configuration.Builder(getContext());
        // Only the classes added here are registered, so a new model class needs its own
        // addModelClass line; any setting not made on the builder keeps the builder's default.
        builder.addModelClass(LIST.class);
        builder.addModelClass(RegistrationRequest.class);
        builder.addModelClass(MeetingSubmissionRequest.class);
        builder.addModelClass(rowslists.class);
        builder.addModelClass(attachmentslists.class);
        builder.addModelClass(EmployeesList.class);
        builder.addModelClass(Loginregistereddetails.class);
        builder.addModelClass(imageattachmentslists.class);
        return builder.create();
    }
}
