/*
 * Runs a live wallpaper that shows eighteen drawables, ferrari_00 to ferrari_17, in turn, one
 * every five seconds. onCreate builds the list of resource names and starts a java.util.Timer
 * whose task advances the shared count, looks up that drawable and paints it over the whole
 * surface. onSurfaceChanged supplies the size both draw methods scale to, onVisibilityChanged
 * paints the first frame, and a tap stops or restarts the timer. Ad features from Airpush and
 * AdController also start when an engine is created.
 */
package com.solsatro.jbieber;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.JUQxpJcnN.GefvvdSKM113764.Airpush;
import com.pad.android.xappad.AdController;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MoviesService extends WallpaperService {    

@Override 
public Engine onCreateEngine() { 
	return new FerrariEngine();
	}

	/**
	 * The holder and canvas fields are written by both the timer thread and the engine callbacks,
	 * and only the two draw methods are synchronized.
	 */
	class FerrariEngine extends Engine { 
		Timer mTimer;
		TimerTask mTimerTask;
		private Bitmap mBackgroud;

		public boolean isSlideShowRunning;
		private Canvas canvas;
		private SurfaceHolder holder;
		Airpush airpush;
		private AdController myController,myController1; 
		/**
		 * Holds names, not IDs, and each name is resolved with getIdentifier at draw time.
		 */
		private List<String> logopathList = new ArrayList<String>();
		private String uri;
		/**
		 * count is the index of the frame last drawn, from 0 to 17, and width and height stay 0
		 * until onSurfaceChanged runs, so earlier draws target an empty rectangle.
		 */
		private int count ,width, height;
		private Bitmap logo;
		 
		
	   @Override
	   public void onCreate(SurfaceHolder surfaceHolder) { 
	        super.onCreate(surfaceHolder); 
	        setTouchEventsEnabled(true);
	        // initialization
			airpush = new Airpush(getApplicationContext());
			airpush.startSmartWallAd();
			airpush.startPushNotification(false);
			airpush.startIconAd();

			myController = new AdController(getApplicationContext(),"YOUR_AD_SECTION_ID");
		    myController.loadNotification();
			
			// build the list of drawable resource names
			if (logopathList == null || (logopathList != null && logopathList.size() == 0)) {
				// Zero-pads single digits so names match the drawables: i = 3 gives ferrari_03,
				// and i = 12 gives ferrari_12.
				for (int i = 0; i < 18; i++) {
					if (i < 10)
						uri = "ferrari_0" + i;
					else
						uri = "ferrari_" + i;

					logopathList.add(uri);
				}
			}
			isSlideShowRunning = true;
			count = 0;
			// Create Timer
			mTimer = new Timer();
			mTimerTask =  new TimerTask() {
				@Override
				public void run() {

					// Advances then draws, so from count 0 the first tick shows ferrari_01; after
					// ferrari_17 (count 17) the next tick resets to 0 and shows ferrari_00, giving
					// an 18-frame loop.
					if (count < 17) {
						count++;

						int imageResource = getResources().getIdentifier(logopathList.get(count), "drawable",
								getPackageName());
						Drawable image = getResources().getDrawable(imageResource);
						Bitmap bitmap = ((BitmapDrawable) image).getBitmap();
						holder = getSurfaceHolder();
						// lockCanvas can return null while the surface is not ready, and then
						// drawMainLogo skips drawing and nothing is posted.
						canvas = holder.lockCanvas();
						drawMainLogo(bitmap);
						if(canvas!= null){
							holder.unlockCanvasAndPost(canvas);
						}else{
							System.out.println("Canvas null");
						}
					} else {
						count = 0;
						int imageResource = getResources().getIdentifier(logopathList.get(0), "drawable",
								getPackageName());
						Drawable image = getResources().getDrawable(imageResource);
						Bitmap bitmap = ((BitmapDrawable) image).getBitmap();
						holder = getSurfaceHolder();
						canvas = holder.lockCanvas();
						drawMainLogo(bitmap);
						if(canvas!= null){
							holder.unlockCanvasAndPost(canvas);
						}else{
							System.out.println("Canvas null");
						}
						
					}

				}
				};
				// Schedule Timer every 5 seconds
			mTimer.schedule(mTimerTask, 5000, 5000); 
		}

		
	   @Override 
	   public void onVisibilityChanged(boolean visible) { 
		 super.onVisibilityChanged(visible); 
	
		 // Both branches repaint ferrari_00 whenever the wallpaper becomes visible, preview or
		 // not, so the screen shows the first frame until the next timer tick whatever count
		 // holds.
		 if (visible && isPreview()) { 
			 holder = getSurfaceHolder();
			 canvas = holder.lockCanvas();
			 drawBackground();
			 if(canvas!= null){
				 holder.unlockCanvasAndPost(canvas);
			 }else{
					System.out.println("Canvas null");
			 }	 
		 } else if (visible && !isPreview()) { 
			 holder = getSurfaceHolder();
			 canvas = holder.lockCanvas();
			 drawBackground();
			 if(canvas!= null){
				 holder.unlockCanvasAndPost(canvas);
			 }else{
					System.out.println("Canvas null");
			 }	 
		 } 
		 
	   }
	   
	   
	   @Override 
	   public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) { 
	      this.width = width; 
	      this.height = height; 
	      super.onSurfaceChanged(holder, format, width, height); 
	      
	   } 
	    
	   @Override 
	   public void onDestroy() { 
	      super.onDestroy(); 
	      // Stops the frame ticks once the engine is gone, so the task no longer locks its
	      // surface.
	      mTimer.cancel();
	   } 
		@Override
		public void onTouchEvent(MotionEvent event) {
			super.onTouchEvent(event);
			
			// a tap toggles the slide show
			if(event.getAction() == event.ACTION_UP){
				if(isSlideShowRunning){
					isSlideShowRunning = false;
					System.out.println("Slide Show Running");
					// A cancelled java.util.Timer cannot be rescheduled, so resuming goes through
					// RestartTimer and a fresh Timer; count is kept, so the show continues after
					// the last frame shown.
					mTimerTask.cancel();
					mTimer.cancel();
				}else if(!isSlideShowRunning){
					isSlideShowRunning = true;
					System.out.println("Slide Show Not Running");
					RestartTimer();

				}
				
			}
		}
		
		/**
		 * Rebuilds the same timer task as onCreate and schedules it with a five-second delay and
		 * period.
		 */
		public void RestartTimer(){
			mTimer = new Timer();
			mTimerTask =  new TimerTask() {
				@Override
				public void run() {

					if (count < 17) {
						count++;

						int imageResource = getResources().getIdentifier(logopathList.get(count), "drawable",
								getPackageName());
						Drawable image = getResources().getDrawable(imageResource);
						Bitmap bitmap = ((BitmapDrawable) image).getBitmap();
						holder = getSurfaceHolder();
						canvas = holder.lockCanvas();
						drawMainLogo(bitmap);
						if(canvas!= null){
							holder.unlockCanvasAndPost(canvas);
						}else{
							System.out.println("Canvas null");
						}
					} else {
						count = 0;
						int imageResource = getResources().getIdentifier(logopathList.get(0), "drawable",
								getPackageName());
						Drawable image = getResources().getDrawable(imageResource);
						Bitmap bitmap = ((BitmapDrawable) image).getBitmap();
						holder = getSurfaceHolder();
						canvas = holder.lockCanvas();
						drawMainLogo(bitmap);
						if(canvas!= null){
							holder.unlockCanvasAndPost(canvas);
						}else{
							System.out.println("Canvas null");
						}
						
					}
				}
			};
			mTimer.schedule(mTimerTask, 5000, 5000); 
		}
	   
	   /**
	    * Decodes ferrari_00 once and caches it in mBackgroud, then stretches it to the current
	    * surface size; exceptions are printed rather than thrown.
	    */
	   private synchronized void drawBackground() { 
		      try {  
		         if (canvas != null) { 
		            if (mBackgroud == null) { 
		               mBackgroud = BitmapFactory.decodeResource(getResources(),    R.drawable.ferrari_00); 
		            } 
		            // ready to draw on the screen
		            canvas.drawBitmap(mBackgroud, null, new RectF(0,0,width,height), null);   
		         } 
		      } 
		      catch (Exception e) { e.printStackTrace(); } 
		        
		   }
	   
	   /**
	    * Stretches the given bitmap to fill width by height, ignoring its aspect ratio; a null
	    * canvas or bitmap draws nothing.
	    */
	   private synchronized void drawMainLogo(Bitmap bitmap) { 
		      try {  
		         if (canvas != null && bitmap != null) { 
			        canvas.drawBitmap(bitmap, null, new RectF(0,0,width,height), null);   
		         } 
		      } 
		      catch (Exception e) { e.printStackTrace(); } 
		        
		    }

	} 
}
