/*
 * Messaging service whose token callback only passes the new token to the base class.
 */
package com.allefen.friendship;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }
}
