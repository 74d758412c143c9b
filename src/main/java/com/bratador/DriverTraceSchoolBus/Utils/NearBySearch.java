/*
 * Shares a vehicle and route identifier with nearby devices over the Nearby Messages API and
 * listens for the same kind of message from others. One instance, made with the first context
 * passed in, holds the Messages clients, the last published message and the current subscription
 * listener. Publishing first withdraws the stored message and then sends a new one built from
 * preferences. Subscribing first drops the earlier listener and then registers a new one filtered
 * to the same namespace and type. Results are only written to the log.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.nearby.Nearby;
import com.google.android.gms.nearby.messages.BleSignal;
import com.google.android.gms.nearby.messages.Message;
import com.google.android.gms.nearby.messages.MessageFilter;
import com.google.android.gms.nearby.messages.MessageListener;
import com.google.android.gms.nearby.messages.MessagesClient;
import com.google.android.gms.nearby.messages.MessagesOptions;
import com.google.android.gms.nearby.messages.PublishCallback;
import com.google.android.gms.nearby.messages.PublishOptions;
import com.google.android.gms.nearby.messages.Strategy;
import com.google.android.gms.nearby.messages.SubscribeOptions;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;

public class NearBySearch {
  private static final String TAG = "NearbyAPI";
  /**
   * Created lazily and stays null until getInstance runs.
   */
  private  static  NearBySearch ourInstance=null;
  private Context context;
  private String finalEndPoint = null;
  /**
   * Publish strategy with a time to live of 86400 seconds, which is 24 hours, before the publish
   * callback reports expiry.
   */
  private static final Strategy SUB_STRATEGY =
      new Strategy.Builder().setTtlSeconds(86400).build();
  private MessagesClient mMessagesClient;
  /**
   * Namespace used by both the published message and the subscription filter; a message matches
   * only when both this and the type "hello2" agree.
   */
  private static final String SERVICE_ID = "com.bratador.astifleetmanagement";
  /**
   * Last published message, kept so unpublish can withdraw that exact message; null until the
   * first publish.
   */
  private Message mMessage;
  /**
   * Client and listener of the current subscription, kept so the next subscribe call can
   * unsubscribe them first.
   */
  private MessagesClient mSubscribeClient;
  private MessageListener mSubscribeListener;
  String editValue;
  private static final com.google.android.gms.nearby.connection.Strategy STRATEGY =
      com.google.android.gms.nearby.connection.Strategy.P2P_STAR;
  private NearBySearch(final Context context){this.context=context;}

  /**
   * Returns the shared instance, creating it on the first call; later calls ignore their context
   * argument.
   */
  public static NearBySearch getInstance(final Context context){
        if (ourInstance==null){
          ourInstance=new NearBySearch(context);
          return ourInstance;
        }else {

          return ourInstance;
        }

  }

  public void nearByMessgeAPIPublish(){

    // the second setPermissions call replaces the first
    mMessagesClient =
        Nearby.getMessagesClient(
            context,
            new MessagesOptions.Builder()
                .setPermissions(2)
                .setPermissions(1)
                .build());
    MessageListener msgListner = new MessageListener()

    {
      @Override
      public void onFound(Message message) {
        Log.e(TAG, "near : device is conneted 2 " + message);
      }

      @Override
      public void onLost(Message message) {
        Log.e(TAG, "near : device is lost 2 " + message);
      }
    };
    PublishOptions options = new PublishOptions.Builder()
        .setStrategy(SUB_STRATEGY)
        .setCallback(new PublishCallback() {
          @Override
          public void onExpired() {
            super.onExpired();
            Log.e(TAG, "near : message expire ");
          }
        })
        .build();
    // Payload is the vehicle id and route id joined by a slash, so vehicle 12 on route 7 gives
    // "12/7", turned into bytes with the platform default charset.
    String s =
        PreferenceHelper.getInstance().getVehicleId() + "/" + PreferenceHelper.getInstance().getCurrentRouteId();
    // Withdraws the previous message before mMessage is replaced, since the old reference is lost
    // after that.
    nearByMessgeAPIUnpublish();
    mMessage = new Message(s.getBytes(), SERVICE_ID, "hello2");
    // Publishes through a client obtained from the context alone, not through the mMessagesClient
    // built above.
    Nearby.getMessagesClient(context)
        .publish(mMessage, options)
        .addOnSuccessListener(
            unused -> {
              Log.e(TAG, "near : success " + context.getClass().getName());
            })
        .addOnFailureListener(
            e ->
                Log.e(
                    TAG, "near : failure " + e + "/class : " + context.getClass().getName()));
    Log.e(
        TAG,
        "near : device is messages "
            + mMessage.toString()
            + mMessage
            + mMessage.getNamespace()
            + context.getClass().getName());
  }

     public void nearByMessgeAPISubcribe(){

      // Repeated calls keep one active subscription instead of stacking listeners; this step is
      // skipped on the first call.
      if (mSubscribeListener != null) {
        mSubscribeClient.unsubscribe(mSubscribeListener);
      }
      mMessagesClient =
          Nearby.getMessagesClient(
              context,
              new MessagesOptions.Builder()
                  .setPermissions(2)
                  .build());
      MessageListener msgListner = new MessageListener()
      {
        @Override
        public void onFound(Message message) {
          Log.e(TAG, "near : device is conneted 2 " + new String(message.getContent())
              + message.getNamespace());
        }

        @Override
        public void onBleSignalChanged(final Message message, final BleSignal bleSignal) {
          Log.e(TAG,"near : device is lost 2 "+bleSignal);
        }

        @Override
        public void onLost(Message message) {
          Log.e(TAG,"near : device is lost 2 " + new String(message.getContent()) );
        }
      };
      // Accepts only messages with the SERVICE_ID namespace and type "hello2", the same pair that
      // publish uses.
      MessageFilter filter = new MessageFilter.Builder()

              .includeNamespacedType(SERVICE_ID,"hello2")
              .build();

      SubscribeOptions options =
          new SubscribeOptions.Builder().setStrategy(Strategy.BLE_ONLY) .setFilter(filter).build();
      Log.e(TAG, "near : device is subscribe");
      // Stored before subscribing, so a later call can still unsubscribe this listener.
      mSubscribeClient = mMessagesClient;
      mSubscribeListener = msgListner;
      // The catch only sees exceptions thrown while starting the call; failures of the returned
      // task go to the failure listener.
      try {
           mMessagesClient.subscribe(msgListner,options)
              .addOnSuccessListener(
                  unused -> {
                    Log.e(TAG, "near : success ");
                  })
              .addOnFailureListener(e -> Log.e(TAG, "near : failure " + e));

      } catch (Exception e) {
        Log.e(TAG, "near : device is subscribe ; " + e);
      }
    }
  public void  nearByMessgeAPIUnpublish(){
            // Does nothing before the first publish, when no message is stored.
            if(mMessage!=null){
                Nearby.getMessagesClient(context)
                    .unpublish( mMessage);
              }

  }






}
