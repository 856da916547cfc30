/*
 * A concurrent in-memory log store: lines go into a lock-free queue while an atomic counter tracks
 * their total character count. flushTo copies the stored lines in order through a caller-supplied
 * char array into two writers, without removing them; clear empties both the queue and the
 * counter.
 */
package util.log;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class LogBuffer
implements Iterable<String>
{
	public ConcurrentLinkedQueue<String> lines = null;
	public AtomicInteger totalLength = null;
	
	public LogBuffer()
	{
		lines = new ConcurrentLinkedQueue<String>();
		totalLength = new AtomicInteger(0);
	}
	
	public int getTotalLength()
	{
		return totalLength.get();
	}
	
	public int append(String _line)
	{
		int len = _line.length();
		
		lines.add(_line);
		
		// Returns the running character total after this line, e.g. 10 followed by a 5-char line
		// gives 15.
		return totalLength.addAndGet(len);
	}
	
	// Copies all buffered lines through the transfer buffer into both writers.
	public void flushTo(Writer[] _targets, char[] _transferBuffer) throws IOException
	{
		if (null == _targets || null == _transferBuffer)
		{
			return;
		}
		
		if (0 == _transferBuffer.length)
		{
			return;
		}
		
		// Needs at least two slots: index 0 and 1 are the targets, and either may be null to skip
		// it.
		if (_targets.length < 2)
		{
			return;
		}
		
		final Writer fw = _targets[0];
		final Writer cw = _targets[1];
		
		int size = _transferBuffer.length;
		// offset counts the free chars left in the transfer buffer, so size - offset is how many
		// are filled.
		int offset = size;

		int len = 0;
		int i = 0;
		
		for (String line : this)
		{
			len = line.length();
			
			i = 0;
			
			while (len > 0)
			{
				// Copies as much of the rest of the line as fits. With size 4 and lines "abc" then
				// "de": "abc" fills 3 slots (offset 1), 'd' fills the last slot, 4 chars are
				// written, then 'e' starts a new chunk.
				int nread = (offset > len) ? len : offset;
				
				line.getChars(i, i + nread, _transferBuffer, size - offset);
				
				offset -= nread;
				
				i += nread;
				
				len -= nread;
				
				if (0 == offset)
				{
					if (fw != null)
					{
						try
						{
							// Each writer's errors are swallowed separately, so one failing target
							// does not stop the other.
							fw.write(_transferBuffer, 0, size);
						}
						catch (Exception e)
						{}
					}
					
					if (cw != null)
					{
						try
						{
							cw.write(_transferBuffer, 0, size);
						}
						catch (Exception e)
						{}
					}
					
					offset = size;
				}
			}
		}
		
		// Writes the partly filled tail, e.g. the single 'e' above.
		if (size - offset > 0)
		{
			if (fw != null)
			{
				try
				{
					fw.write(_transferBuffer, 0, size - offset);
				}
				catch (Exception e)
				{}
			}
			
			if (cw != null)
			{
				try
				{
					cw.write(_transferBuffer, 0, size - offset);
				}
				catch (Exception e)
				{}
			}
		}
		
		if (fw != null)
		{
			try
			{
				fw.flush();
			}
			catch (Exception e)
			{}
		}
		
		if (cw != null)
		{
			try
			{
				cw.flush();
			}
			catch (Exception e)
			{}
		}
	}
	
	public void clear()
	{
		lines.clear();
		totalLength.set(0);
	}

	@Override
	public Iterator<String> iterator()
	{
		return lines.iterator();
	}
}
