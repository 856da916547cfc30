/*
 * Callback for fire-and-forget calls: failures are ignored and each response is closed to release
 * its body.
 */
package net.zalrorix;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class EmptyCallback implements Callback {
	@Override
	public void onFailure(final Call call,
	    final IOException _e)
	{
	}

	@Override
	public void onResponse(final Call call,
	    final Response response) throws IOException
	{
		response.close();
	}
}
