/*
 * Formats one log record as a text entry: level letter, local date and time with zero-padded
 * milliseconds, thread name in brackets, tag in brackets, the message, and an optional stack
 * trace.
 */
package util.log;

import android.text.format.Time;
import android.util.Log;

public final class LogFormatter
{
	public static final LogFormatter INSTANCE = new LogFormatter();
	
	public String format(final int _level, final Thread _thread, final long _now, final String _tag, final String _message, final Throwable _throwable)
	{
		final long now = _now;
		// Milliseconds within the second, padded below to three digits: 7 gives "007", 42 gives
		// "042".
		final long ms = now % 1000L;
		
		// android.text.format.Time uses the default time zone, so the printed time is local.
		final Time gNow = new Time();
		
		gNow.set(now);
		
		final StringBuilder sb = new StringBuilder();
		
		sb.append(levelToString(_level));
		sb.append('/');
		sb.append(gNow.format("%Y-%m-%d %H:%M:%S"));
		sb.append('.');
		
		if (ms < 10L)
		{
			sb.append("00");
		}
		else if (ms < 100L)
		{
			sb.append('0');
		}
		
		sb.append(ms);
		sb.append(' ');
		sb.append('[');
		
		// A null thread prints "N/A" instead of a name.
		if (_thread == null)
		{
			sb.append("N/A");
		}
		else
		{
			sb.append(_thread.getName());
		}
		
		sb.append(']');
		sb.append('[');
		sb.append(_tag);
		sb.append(']');
		sb.append(' ');
		sb.append(_message);
		sb.append('\n');
		
		// The stack trace follows the message line under its own heading line.
		if (_throwable != null)
		{
			sb.append("* Exception : \n");
			sb.append(Log.getStackTraceString(_throwable));
			sb.append('\n');
		}
		
		return sb.toString();
	}
	
	public final String levelToString(final int _level)
	{
		// Level codes 1, 2, 4, 8, 16, 32 map to V, D, I, W, E, A; any other value gives "-".
		switch (_level)
		{
			case 32:
			{
				return "A";
			}
			case 1:
			{
				return "V";
			}
			case 2:
			{
				return "D";
			}
			case 4:
			{
				return "I";
			}
			case 8:
			{
				return "W";
			}
			case 16:
			{
				return "E";
			}
			default:
			{
				return "-";
			}
		}
	}
}
