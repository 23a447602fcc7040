package jp.gr.java_conf.studiolin.hs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The device's part of the surface: Robolectric's holder gives no Canvas, so this one hands
 * lockCanvas a Canvas over a bitmap of the game view's size (320x480 scaled as the game scales),
 * and unlockCanvasAndPost copies that bitmap to frame, so frame only ever holds whole frames.
 */
@Implements(SurfaceView.class)
public class ShadowGameSurface extends ShadowSurfaceView {
	/**
	 * The last frame posted; shared by every surface, as the game has one. Read it holding the
	 * class's lock.
	 */
	public static Bitmap frame;

	private Bitmap drawn;

	private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
		@Override
		public Canvas lockCanvas() {
			drawn = sized(drawn);
			return new Canvas(drawn);
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			synchronized (ShadowGameSurface.class) {
				frame = sized(frame);
				frame.eraseColor(0);
				new Canvas(frame).drawBitmap(drawn, 0, 0, null);
			}
		}
	};

	/** b, or a new bitmap when b is missing or not of the game view's size. */
	private static Bitmap sized(Bitmap b) {
		int w = Common.getIntDimension(320), h = Common.getIntDimension(480);
		if (b == null || b.getWidth() != w || b.getHeight() != h) {
			b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		}
		return b;
	}

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}
}
