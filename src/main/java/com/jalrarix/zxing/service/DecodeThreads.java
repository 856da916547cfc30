/*
 * Runs a fixed pool of worker threads that decode camera frames into barcode text, handing each
 * frame over through one shared slot, curTask, guarded by locker. addWork puts a frame in the slot
 * and waits up to 50 ms for a worker to take it; a frame that no worker takes is withdrawn and
 * reported as null. Each worker decodes what it takes and reports the text or null through
 * notifyListener. The first non-null result sets closeed, clears the slot and interrupts every
 * worker, and later frames and results are then ignored.
 */
package com.jalrarix.zxing.service;

import com.google.gkzxing.BarcodeFormat;
import com.google.gkzxing.BinaryBitmap;
import com.google.gkzxing.DecodeHintType;
import com.google.gkzxing.MultiFormatReader;
import com.google.gkzxing.Result;
import com.google.gkzxing.common.GlobalHistogramBinarizer;
import com.google.gkzxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Hashtable;

public class DecodeThreads {

    private final int count;
    private final Worker[] workers;
    private ZxingDecodeListener zxingL;
    private final Object locker = new Object();
    private boolean closeed;
    /**
     * Shared by all workers and instances; decode increments it on each call to choose between the
     * two binarizers.
     */
    private static volatile int IND = 1;
    
    /**
     * Synchronized so results from several workers reach the listener one at a time; once closed
     * it delivers nothing, so the listener sees at most one non-null result.
     */
    private synchronized void notifyListener(String v,byte[] data){
    		if (closeed) {
    			System.out.println("notifyListener===closeed");
				return;
			}
    		if (v != null) {
    			closeAll();
    		}
    		if (zxingL != null) {
    			zxingL.zxingDecoded(v, data);
    		}
    }
    
    private volatile Task curTask;

    public interface ZxingDecodeListener {
        void zxingDecoded(String v, byte[] data);
    }

    public DecodeThreads(int count, ZxingDecodeListener listener) {
    	zxingL = listener;
        this.count = count;
        this.workers = new Worker[count];
        for (int i = 0; i < count; i++) {
            workers[i] = new Worker();
            workers[i].start();
        }
    }

    public void closeAll(){
      synchronized(locker){
    	  curTask = null;
    	  closeed = true;
      }
      for (int i = 0; i < count; i++) {
          workers[i].interrupt();
      }
    }

    public void addWork(byte[] data, int w, int h) {
       if (closeed) {
    	   System.out.println("addWork---close1:" + data);
			return;
		}
    	
        final Task t = new Task(data, w, h);
        // Deadline for a worker to take the frame: a frame posted at time 1000 must be taken
        // before 1050.
        long wt = System.currentTimeMillis() + 50;
        synchronized (locker) {
            // A newer frame overwrites any frame not yet taken, so only the latest frame waits for
            // a worker.
            curTask = t;
            locker.notifyAll();
            while (System.currentTimeMillis() < wt) {
            	// A worker clears the slot when it takes the task and calls notifyAll, which ends
            	// this wait early.
            	if (curTask == null) {
            		return;
				}
            	try {
					locker.wait(10);
				} catch (Exception e) {
					break;
				}
			}
            // No worker took the frame in time, so it is withdrawn before being reported as
            // undecoded.
            curTask = null;
        }
        notifyListener(null, data);
        System.out.println("addWork timeout:" + data);
    }

    private class Worker extends Thread {
    	
    	/**
    	 * Each worker owns its reader, so no reader is shared across threads.
    	 */
    	final MultiFormatReader reader = new MultiFormatReader();
    	
    	private Worker() {
    		// Limits decoding to the listed linear formats and QR codes, with text read as UTF-8.
    		final Hashtable<DecodeHintType,Object> h = new Hashtable<DecodeHintType,Object>();
    		h.put(DecodeHintType.CHARACTER_SET, "utf-8");
            ArrayList<BarcodeFormat> forL = new ArrayList<BarcodeFormat>();
            forL.add(BarcodeFormat.UPC_A);
            forL.add(BarcodeFormat.UPC_E);
            forL.add(BarcodeFormat.EAN_13);
            forL.add(BarcodeFormat.EAN_8);
            forL.add(BarcodeFormat.CODABAR);
            forL.add(BarcodeFormat.CODE_39);
            forL.add(BarcodeFormat.CODE_93);
            forL.add(BarcodeFormat.CODE_128);
            forL.add(BarcodeFormat.ITF);
            forL.add(BarcodeFormat.RSS_14);
            forL.add(BarcodeFormat.RSS_EXPANDED);
            forL.add(BarcodeFormat.QR_CODE);
            h.put(DecodeHintType.POSSIBLE_FORMATS, forL);
            reader.setHints(h);
		}
    	
        public void run() {
        	long st = System.currentTimeMillis();
        	try {
				// Each worker waits 1.2 seconds before it takes its first frame; an interruption
				// here only prints the trace and goes on.
				Thread.sleep(1200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
            while (!closeed) {
                Task task = null;
                synchronized (locker) {
                    if (curTask == null) {
                        try {
                            // Wakes on a new task, on closeAll's interrupt, which ends the thread,
                            // or after 2 s to check closeed again.
                            locker.wait(2000);
                        } catch (Exception e) {
                            return;
                        }
                    }
                    if (curTask != null) {
                        task = curTask;
                        curTask = null;
                        // Wakes the addWork caller so it returns without treating the frame as
                        // timed out.
                        locker.notifyAll();
                    }
                }
                if (task == null) {
                	System.out.println("not task");
                	continue;
                }
                long c = System.currentTimeMillis() - st;
                System.out.println("runWork---start:" + task.data);
                long ss = System.currentTimeMillis();
                String d = null;
                try {
                	d = decode(task.source);
				} catch (Exception e) {
					e.printStackTrace();
				}
                System.out.println("d cast:" + (System.currentTimeMillis() - ss));
                notifyListener(d, task.data);
                if (d != null) {
                	System.out.println("ok cast==========" + c);
					// After a successful decode this worker stops; closeAll has already
					// interrupted the others.
					break;
				}
            }
        }
        
        public String decode(MyPlanarYUVLuminanceSource ls) {
            GlobalHistogramBinarizer bin = null;
        	IND++;
            // 交替使用两种二值化方式
            if( (IND&0x01)==0){
            	bin= new HybridBinarizer(ls);
            }else{
	            bin = new GlobalHistogramBinarizer(ls);
            }
            BinaryBitmap bitmap = new BinaryBitmap(bin);
            Result result;
            try {
                result = reader.decodeWithState(bitmap);
                System.out.println(">>>>>>>>>" + result.getText());
                return result.getText();
            } catch (Exception e) {
            	e.printStackTrace();
			}
            return null;
        }
    }

    private class Task {
        private final byte[] data;
        private final MyPlanarYUVLuminanceSource source;
        volatile boolean lock;
        private Task(byte[] data, int w, int h) {
            this.data = data;
            // The luminance view keeps a reference to the frame array rather than a copy.
            source = new MyPlanarYUVLuminanceSource(data, w, h);
        }
    }
}
