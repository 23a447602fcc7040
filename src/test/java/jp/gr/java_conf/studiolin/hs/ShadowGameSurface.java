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
 * lockCanvas a Canvas over a bitmap of the game view's size (320x480 scaled as the game scales).
 */
@Implements(SurfaceView.class)
public class ShadowGameSurface extends ShadowSurfaceView {
	/** The last frame drawn; shared by every surface, as the game has one. */
	public static volatile Bitmap frame;

	private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
		@Override
		public Canvas lockCanvas() {
			Bitmap b = frame;
			int w = Common.getIntDimension(320), h = Common.getIntDimension(480);
			if (b == null || b.getWidth() != w || b.getHeight() != h) {
				frame = b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			}
			return new Canvas(b);
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}
	};

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}
}
