/*
 * Sends each result to one of two senders chosen by the request's mode. Mode 0 goes to the JSON
 * sender, which exists only when the default config supports json, and every other mode goes to
 * the proto sender. Before sending, the data is serialized with that mode and tagged DEFAULT or
 * VERY_LOW priority.
 */
package com.ralvolio.translator;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

public final class EncodedResultCallback implements ResultCallback2 {
  public final ResultRequest request;
  @Nullable public LazyProvider jsonSender;
  public final LazyProvider protoSender;

  public EncodedResultCallback(Context context, ResultRequest request) {
    this.request = request;
    EncodingConfig monitoringConfig = EncodingConfig.defaultEncoding;

    EncoderProvider.initialize(context);

    EncodingProviderFactory encoder = EncoderProvider.getInstance().createFactory(monitoringConfig);
    // The JSON sender only exists when the config supports the "json" encoding
    if (EncodingConfig.supported.contains(new Encoding("json"))) {
      this.jsonSender = new LazyProvider<>(new JsonEncoderFactory(encoder));
    }

    this.protoSender = new LazyProvider<>(new ProtoEncoderFactory(encoder, 0));
  }

  @VisibleForTesting
  public static PrioritizedBytes toPrioritizedBytes(ResultRequest request, ResultData resultData) {
    int mode = request.getMode();
    // Throws ClassCastException unless the data is a ResultHolder2.
    ResultHolder2 holder = (ResultHolder2) resultData;
    // A nonzero priorityFlag gives DEFAULT and zero gives VERY_LOW; for example, flag 1 yields
    // DEFAULT.
    if (holder.priorityFlag != 0) {
      byte[] body = holder.serialize(mode);
      return new PrioritizedBytes<>(body, Metadata.DEFAULT);
    }
    byte[] body = holder.serialize(mode);
    return new PrioritizedBytes<>(body, Metadata.VERY_LOW);
  }

  @Override
  public final void onResult(ResultData resultData) {

    ResultRequest resultRequest = request;
    if (resultRequest.getMode() == 0) {
      LazyProvider jsonSender = this.jsonSender;
      // With mode 0 and no JSON sender, the result is dropped without sending.
      if (jsonSender != null) {
        ResultCallback3 jsonCallback = (ResultCallback3) jsonSender.get();
        PrioritizedBytes priorityBytes = toPrioritizedBytes(resultRequest, resultData);

        jsonCallback.onResult(priorityBytes);
      }
      return;
    }

    ResultCallback3 protoCallback = (ResultCallback3) protoSender.get();

    PrioritizedBytes priorityBytes = toPrioritizedBytes(resultRequest, resultData);

    protoCallback.onResult(priorityBytes);
  }
}
