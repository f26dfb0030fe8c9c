/*
 * Draws a camera viewfinder overlay: it dims everything outside a card-shaped frame rectangle,
 * then draws that frame's border or corner brackets, or, in crop type 1, the outline of a detected
 * card taken from a Frame's four corner points with a translucent fill outside it. Two static
 * fields, direction and idcardType, are shared by every instance; direction picks the 0/2 or 1/3
 * layout and idcardType picks the frame's aspect ratio. Callers set the direction, card type, crop
 * type and edge-check flags, and push corner data through updateFrame, which schedules a redraw.
 * onDraw rebuilds frameRect on each pass, so getFrame returns null until the first draw.
 */
package com.kernal.passport.sdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import kernal.idcard.android.Frame;

/**
 * 取景框视图
 * 
 * @note
 *       <ul>
 *       <li>根据摄像头方向（0，2或1，3）和证件类型分别绘制取景框、蒙板以及证件边框</li>
 *       </ul>
 */
public final class ViewfinderView extends View {
	// 画笔样式
	private final Paint paint;
	/**
	 * Static, so setDirecttion on any instance changes the layout of every instance; 0 or 2
	 * selects one layout and 1 or 3 the other, and any other value draws nothing.
	 */
	private static int direction = 0;//摄像头的方向
	/**
	 * Holds the size used by the last onDraw, which may be scaled from the canvas size;
	 * updateFrame uses it for its invalidate rectangle, so it is 0 before the first draw.
	 */
	private int viewWidth;//界面宽
	private int viewHeight;//界面高
	private Rect frameRect;//取景框
	/**
	 * Edge-check flags set by the caller; in crop type 0 a value of exactly 1 draws that edge as a
	 * solid bar, and any other value draws nothing.
	 */
	private int checkLeft = 0;
	private int checkTop = 0;
	private int checkRight = 0;
	private int checkBottom = 0;
	/**
	 * 0 draws the dim mask, corner brackets and checked edges; 1 draws the detected card outline
	 * from idcardFrame, or a dashed guide when all its corners are zero.
	 */
	private int cropType = 0;
	/**
	 * Filled only on the first draw, from that pass's size, because the initialized flag guards
	 * them; later size changes do not update them.
	 */
	private int cropMinX;
	private int cropMaxX;
	private int cropCenterY;
	private boolean initialized = false;
	/**
	 * Index into blinkAlphas; it wraps with modulo 8, so it stays in range however many draws
	 * happen.
	 */
	private int alphaIndex;
	/**
	 * Static card type shared by all instances; 3000, the 15 listed codes, 5 and 6, and everything
	 * else each get their own frame proportions in onDraw.
	 */
	private static int idcardType = 0;
	/**
	 * 0 means use the camera_rect_border color resource, so a fully transparent black border
	 * cannot be selected through this field.
	 */
	public int borderColor = 0;
	/**
	 * Starts as an empty Frame, whose corners read as all zero, so crop type 1 shows the dashed
	 * guide until updateFrame supplies a detected card.
	 */
	private Frame idcardFrame = new Frame();

	/**
	 * Eight-step alpha ramp from 0x00 up to 0xFF and back down, stepped one entry per draw.
	 */
	private static final int[] blinkAlphas = new int[] { 0x00, 0x40, 0x80,
			0xC0, 0xFF, 0xC0, 0x80, 0x40 };

	// 在view创建的时候，进行相关的配置
	public ViewfinderView(Context context, AttributeSet attrs) {
		// The display object is fetched but not kept; only the paint, the blink index and the
		// screen density are set up here.
		super(context, attrs);
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay(); //屏幕显示对象
		paint = new Paint();
		alphaIndex = 0;
		 // Density scales the corner bracket stroke and length in onDraw so they keep the same
		 // physical size on every screen.
		 density = this.getResources().getDisplayMetrics().density;//获取屏幕的密度
	}

	public static int getIdcardType() {
		return idcardType;
	}

	public static void setIdcardType(int nIdcardType) {
		ViewfinderView.idcardType = nIdcardType;
	}

	/**
	 * Replaces the corner data read by crop type 1 and asks for a redraw 50 ms later over the last
	 * drawn size; postInvalidateDelayed may be called off the UI thread.
	 */
	public void updateFrame(Frame frame, String hex) {
		idcardFrame = frame;
		postInvalidateDelayed(50, 0, 0, viewWidth, viewHeight);
	}

	public int getCheckBottomFrame() {
		return checkBottom;
	}

	public int getCheckLeftFrame() {
		return checkLeft;
	}

	public int getCheckRightFrame() {
		return checkRight;
	}

	public int getCheckTopFrame() {
		return checkTop;
	}

	public int getDirecttion() {
		return direction;
	}

	public Rect getFrame() {
		return frameRect;
	}
//通过获得的四个角落的坐标值画出边框
//在一定程度上居中显示在屏幕上
	@Override
	public void onDraw(Canvas canvas) {
		
		
		 // Size is re-read from the canvas on every draw, so any earlier scaling in a previous
		 // pass is discarded before the branches below apply their own.
		 viewWidth = canvas.getWidth();
		 viewHeight = canvas.getHeight();//尝试获得屏幕的高度
		if (direction == 0 || direction == 2) {
			if (viewWidth > viewHeight
					&& !(Build.MODEL.equals("GT-P7500") || Build.MODEL
							.equals("SM-T520"))) {
				// A landscape canvas has its width cut to three quarters, except on the two device
				// models named above, for example 1920 becomes 1440.
				viewWidth = viewWidth * 3 / 4;
			}
			if (idcardType == 3000) {
				// Card type 3000 gets a fixed band: 15 to 80 percent across and the middle third
				// vertically.
				frameRect = new Rect((int) (viewWidth * 0.15), viewHeight / 3,
						(int) (viewWidth * 0.80), viewHeight * 2 / 3);
			} else if (idcardType == 2 
					|| idcardType == 22
					|| idcardType == 1030
					|| idcardType == 1031
					|| idcardType == 1032
					|| idcardType == 1005
					|| idcardType == 1001
					|| idcardType == 2001
					|| idcardType == 2004
					|| idcardType == 2002 
					|| idcardType == 2003
					|| idcardType == 14
					|| idcardType == 15
					|| idcardType == 25
					|| idcardType == 26) {
				// Height is 0.59375 of the width and centered vertically; with width 1440 and
				// height 1080 the band is 855 tall, giving left 36, top (1080 - 855) / 2 = 112,
				// right 1404, bottom (1080 + 855) / 2 = 967; the int cast applies before the
				// halving.
				frameRect = new Rect((int) (viewWidth * 0.025),
						(int) (viewHeight - 0.59375 * viewWidth) / 2,
						(int) (viewWidth * 0.975),
						(int) (viewHeight + 0.59375 * viewWidth) / 2);
			} else if (idcardType == 5 || idcardType == 6) {
				 // Types 5 and 6 use a 0.64 height ratio; at width 1440 the frame is about 921
				 // pixels tall.
				 frameRect = new Rect((int) (viewWidth * 0.025),
				 (int) (viewHeight - 0.64 * viewWidth) / 2,
							(int) (viewWidth * 0.975), 
				 (int) (viewHeight + 0.64 * viewWidth) / 2);
			} else {
				// All other card types use a 0.659 height ratio with the same 2.5 to 97.5 percent
				// horizontal span.
				frameRect = new Rect((int) (viewWidth * 0.025),
						(int) (viewHeight - 0.659 * viewWidth) / 2,
						(int) (viewWidth * 0.975),
						(int) (viewHeight + 0.659 * viewWidth) / 2);
			}
			if (frameRect != null) {
				// 初始化扫描范围框的参数
				if (!initialized) {
					initialized = true;
					// In this layout the minimum and maximum X come from the height and the center
					// Y from the width.
					cropMinX = viewHeight / 3;
					cropMaxX = viewHeight * 2 / 3;
					cropCenterY = viewWidth / 2;

				}
				if (cropType == 0) {
					// 设置背景
					paint.setColor(Color.argb(0x30, 0, 0, 0));
					// 绘制取景框蒙板，上下左右
					canvas.drawRect(0, 0, viewWidth, frameRect.top, paint);
					// The four rectangles tile the area outside frameRect; the right and bottom
					// pieces start one pixel past those edges, so the frame's own edge pixels are
					// not dimmed.
					canvas.drawRect(0, frameRect.top, frameRect.left,
							frameRect.bottom + 1, paint);
					canvas.drawRect(frameRect.right + 1, frameRect.top,
							viewWidth, frameRect.bottom + 1, paint);
					canvas.drawRect(0, frameRect.bottom + 1, viewWidth,
							viewHeight, paint);
				}

				paint.setColor(Color.rgb(238, 65, 86));
				// 使用camera_rect_border颜色资源或设定的边框颜色
				if(borderColor == 0){
					// The color is looked up by name in the host app's package at runtime, so the
					// app must define a color named camera_rect_border.
					paint.setColor(getResources().getColor(
					          getResources().getIdentifier(
							         "camera_rect_border", "color",
							         getContext().getPackageName())));
		}else{
					paint.setColor(borderColor);
			}

				// 根据证件类型绘制边框或四个边角
				// 上边
				if (idcardType == 3000) {
					// Type 3000 gets a full rectangle of 4-pixel bars instead of corner brackets,
					// each bar inset 2 to 6 pixels from the frame edge.
					canvas.drawRect(frameRect.left + 4 - 2, frameRect.top,
							frameRect.right - 4 + 2, frameRect.top + 4, paint);
					// 左边
					canvas.drawRect(frameRect.left + 4 - 2, frameRect.top,
							frameRect.left + 4 + 2, frameRect.bottom + 4, paint);
					// 右边
					canvas.drawRect(frameRect.right - 4 - 2, frameRect.top,
							frameRect.right - 4 + 2, frameRect.bottom + 4, paint);
					canvas.drawRect(frameRect.left + 4 - 2, frameRect.bottom,
							frameRect.right - 4 + 2, frameRect.bottom + 4, paint);
					// The alpha is applied after the bars are drawn, and the index moves on one
					// step so the next draw takes the next value of the ramp.
					paint.setAlpha(blinkAlphas[alphaIndex]);
					alphaIndex = (alphaIndex + 1) % blinkAlphas.length;
				} else {
					if (cropType == 0) {
						// Each stroke is centered on its line, so the lines below sit half a
						// stroke inside the frame to keep the outer edge on frameRect; at density
						// 2 the stroke is 8 px, the inset 4 px and each arm 80 px.
						paint.setStrokeWidth(4*density);
						canvas.drawLine(frameRect.left, frameRect.top + 4*density/2,
								frameRect.left + 40*density, frameRect.top + 4*density/2, paint);
						canvas.drawLine(frameRect.left + 4*density/2, frameRect.top,
								frameRect.left + 4*density/2, frameRect.top + 40*density, paint);
						canvas.drawLine(frameRect.right, frameRect.top + 4*density/2,
								frameRect.right - 40*density, frameRect.top + 4*density/2, paint);
						canvas.drawLine(frameRect.right - 4*density/2, frameRect.top,
								frameRect.right - 4*density/2, frameRect.top + 40*density, paint);
						
						canvas.drawLine(frameRect.right, frameRect.bottom - 4*density/2,
								frameRect.right - 40*density, frameRect.bottom - 4*density/2, paint);
						canvas.drawLine(frameRect.right - 4*density/2, frameRect.bottom,
								frameRect.right - 4*density/2, frameRect.bottom - 40*density, paint);
						
						
						canvas.drawLine(frameRect.left, frameRect.bottom - 4*density/2,
								frameRect.left + 40*density, frameRect.bottom - 4*density/2, paint);
						canvas.drawLine(frameRect.left + 4*density/2,
								frameRect.bottom, frameRect.left + 4*density/2,
								frameRect.bottom - 40*density, paint);

					} else if (cropType == 1) {
						// Any nonzero coordinate counts as a detected card; only all eight zeros
						// fall through to the dashed guide below.
						if ((idcardFrame.ltStartX != 0 || idcardFrame.ltStartY != 0)
								|| (idcardFrame.rtStartX != 0 || idcardFrame.rtStartY != 0)
								|| (idcardFrame.lbStartX != 0 || idcardFrame.lbStartY != 0)
								|| (idcardFrame.rbStartX != 0 || idcardFrame.rbStartY != 0)) {
							// Stroke width 6 and anti-aliasing stay set on the shared paint for
							// later drawing until the paint is reset or changed.
							paint.setStrokeWidth(6);
							paint.setAntiAlias(true);
							// 将证件四个角的坐标旋转90度后绘制四条边
							canvas.drawLine(viewWidth - idcardFrame.ltStartY,
									idcardFrame.ltStartX,
									viewWidth - idcardFrame.lbStartY,
									idcardFrame.lbStartX, paint);
							// Each corner (x, y) is drawn at (viewWidth - y, x), turning it 90
							// degrees; with viewWidth 1440, corner (100, 200) lands at (1240,
							// 100).
							canvas.drawLine(viewWidth - idcardFrame.ltStartY,
									idcardFrame.ltStartX,
									viewWidth - idcardFrame.rtStartY,
									idcardFrame.rtStartX, paint);
							canvas.drawLine(viewWidth - idcardFrame.rtStartY,
									idcardFrame.rtStartX,
									viewWidth - idcardFrame.rbStartY,
									idcardFrame.rbStartX, paint);
							canvas.drawLine(viewWidth - idcardFrame.lbStartY,
									idcardFrame.lbStartX,
									viewWidth - idcardFrame.rbStartY,
									idcardFrame.rbStartX, paint);

							// The four quadrilaterals join the card's rotated edges to the screen
							// corners, filling everything outside the card with translucent white.
							paint.setColor(Color.argb(0x50, 255, 255, 255));
							Path topPath = new Path();
							topPath.moveTo(viewWidth - idcardFrame.lbStartY,
									idcardFrame.lbStartX);
							topPath.lineTo(viewWidth - idcardFrame.ltStartY,
									idcardFrame.ltStartX);
							topPath.lineTo(viewWidth, 0);
							topPath.lineTo(0, 0);
							topPath.close();
							canvas.drawPath(topPath, paint);
							Path leftPath = new Path();
							leftPath.moveTo(0, 0);
							leftPath.lineTo(viewWidth - idcardFrame.lbStartY,
									idcardFrame.lbStartX);
							leftPath.lineTo(viewWidth - idcardFrame.rbStartY,
									idcardFrame.rbStartX);
							leftPath.lineTo(0, viewHeight);
							leftPath.close();
							canvas.drawPath(leftPath, paint);
							Path rightPath = new Path();
							rightPath.moveTo(viewWidth - idcardFrame.ltStartY,
									idcardFrame.ltStartX);
							rightPath.lineTo(viewWidth, 0);
							rightPath.lineTo(viewWidth, viewHeight);
							rightPath.lineTo(viewWidth - idcardFrame.rtStartY,
									idcardFrame.rtStartX);
							rightPath.close();
							canvas.drawPath(rightPath, paint);
							Path bottomPath = new Path();
							bottomPath.moveTo(viewWidth - idcardFrame.rbStartY,
									idcardFrame.rbStartX);
							bottomPath.lineTo(viewWidth - idcardFrame.rtStartY,
									idcardFrame.rtStartX);
							bottomPath.lineTo(viewWidth, viewHeight);
							bottomPath.lineTo(0, viewHeight);
							bottomPath.close();
							canvas.drawPath(bottomPath, paint);

						} else if (idcardFrame.ltStartX == 0
								&& idcardFrame.ltStartY == 0
								&& idcardFrame.rtStartX == 0
								&& idcardFrame.rtStartY == 0
								&& idcardFrame.lbStartX == 0
								&& idcardFrame.lbStartY == 0
								&& idcardFrame.rbStartX == 0
								&& idcardFrame.rbStartY == 0) {
							// Dashed guide shown while no card is detected; the stroke style and
							// the 10-on, 10-off dash pattern are set just for this path.
							paint.setColor(getResources().getColor(
							  getResources().getIdentifier(
									         "camera_rect_border", "color",
									         getContext().getPackageName())));
							paint.setStrokeWidth(5);
							paint.setAntiAlias(true);
							paint.setStyle(Paint.Style.STROKE);
							DashPathEffect effects = null;
							effects = new DashPathEffect(new float[] { 10, 10, 10,
									10 }, 1);
							paint.setPathEffect(effects);
							Path dashpath = new Path();
							// The guide spans 10 to 90 percent of the width and is 1.28 times the
							// width tall, centered vertically, so it is taller than it is wide.
							dashpath.moveTo((int) (viewWidth * 0.1),
									(int) (viewHeight - 1.28 * viewWidth) / 2);
							dashpath.lineTo((int) (viewWidth * 0.9),
									(int) (viewHeight - 1.28 * viewWidth) / 2);
							dashpath.lineTo((int) (viewWidth * 0.9),
									(int) (viewHeight + 1.28 * viewWidth) / 2);
							dashpath.lineTo((int) (viewWidth * 0.1),
									(int) (viewHeight + 1.28 * viewWidth) / 2);
							dashpath.close();
							canvas.drawPath(dashpath, paint);
							// The reset clears the stroke style, dash effect and stroke width, so
							// the next pass fills its mask rectangles normally instead of drawing
							// dashed outlines.
							paint.reset();
						}
					}
					// 绘制已检测到的边
					if (cropType == 0) {
						if (checkLeft == 1) {
							canvas.drawRect(frameRect.left + 4 - 2, frameRect.top,
									frameRect.left + 4 + 2, frameRect.bottom, paint);
						}
						if (checkTop == 1) {
							canvas.drawRect(frameRect.left + 4 - 2, frameRect.top,
									frameRect.right - 4 + 2, frameRect.top + 4, paint);
						}
						if (checkRight == 1) {
							canvas.drawRect(frameRect.right - 4 - 2, frameRect.top,
									frameRect.right - 4 + 2, frameRect.bottom, paint);
						}
						if (checkBottom == 1) {
							// The bottom bar covers the 4 pixels just inside frameRect.bottom; the
							// other three checked edges use the same 4-pixel bars as the type 3000
							// border.
							canvas.drawRect(frameRect.left + 4 - 2, frameRect.bottom - 4,
									frameRect.right - 4 - 2, frameRect.bottom, paint);
						}
					}
				}

			}
		} else if (direction == 1 || direction == 3) {
			// A portrait canvas in the 1/3 layout is rescaled and gets a fixed frame; 1080 by 1920
			// becomes 1440 by 1440, giving a frame from (0, 720) to (1080, 960).
			if (viewWidth < viewHeight) {
				viewWidth = viewWidth * 4 / 3;
				viewHeight = viewHeight * 3 / 4;
				frameRect = new Rect(0, viewHeight / 2, viewWidth * 3 / 4,
						viewHeight * 2 / 3);
				if (frameRect != null) {
					// 初始化扫描范围框的参数
					if (!initialized) {
						initialized = true;
						// Here the X bounds come from the scaled width and the center Y from half
						// the scaled height.
						cropMinX = viewWidth / 3;
						cropMaxX = viewWidth * 2 / 3;
						cropCenterY = viewHeight / 2;

					}

					// 设置背景
					paint.setColor(Color.argb(0x30, 0, 0, 0));
					// 绘制取景框蒙板，上下左右
					canvas.drawRect(0, 0, viewWidth, frameRect.top, paint);
					canvas.drawRect(0, frameRect.top, frameRect.left,
							frameRect.bottom + 1, paint);
					canvas.drawRect(frameRect.right + 1, frameRect.top,
							viewWidth, frameRect.bottom + 1, paint);
					canvas.drawRect(0, frameRect.bottom + 1, viewWidth,
							viewHeight, paint);

					 // In this branch the border always uses the camera_rect_border resource;
					 // borderColor and cropType are not consulted.
					 paint.setColor(getResources().getColor(
					        getResources().getIdentifier(
							       "camera_rect_border", "color",
							       getContext().getPackageName())));
					// 绘制边框
					canvas.drawRect(frameRect.left + 4 - 2, frameRect.top,
							frameRect.right - 4 + 2, frameRect.top + 4, paint);
					canvas.drawRect(frameRect.left + 4 - 2, frameRect.top,
							frameRect.left + 4 + 2, frameRect.bottom + 4, paint);
					canvas.drawRect(frameRect.right - 4 - 2, frameRect.top,
							frameRect.right - 4 + 2, frameRect.bottom + 4, paint);
					canvas.drawRect(frameRect.left + 4 - 2, frameRect.bottom,
							frameRect.right - 4 + 2, frameRect.bottom + 4, paint);

					// The blink alpha advances on each draw of this branch just as in the type
					// 3000 border above.
					paint.setAlpha(blinkAlphas[alphaIndex]);
					alphaIndex = (alphaIndex + 1) % blinkAlphas.length;

				}
			} else {
				if (idcardType == 3000) {
					// Landscape canvases in the 1/3 layout span 20 to 85 percent of the width for
					// most types; types 5 and 6 narrow this to 24 to 81 percent.
					frameRect = new Rect((int) (viewWidth * 0.20),
							viewHeight / 3, (int) (viewWidth * 0.85),
							viewHeight * 2 / 3);
				} else if (idcardType == 2
						|| idcardType == 22
						|| idcardType == 1030
						|| idcardType == 1031
						|| idcardType == 1032
						|| idcardType == 1005
						|| idcardType == 1001
						|| idcardType == 2001
						|| idcardType == 2004
						|| idcardType == 2002
						|| idcardType == 2003
						|| idcardType == 14
						|| idcardType == 15
						|| idcardType == 25
						|| idcardType == 26) {
					// Height is 0.41004673 of the width; at 1920 by 1080 that is about 787, giving
					// top (1080 - 787) / 2 = 146 and bottom (1080 + 787) / 2 = 933, with left 384
					// and right 1632.
					frameRect = new Rect((int) (viewWidth * 0.20),
							(int) (viewHeight - 0.41004673 * viewWidth) / 2,
							(int) (viewWidth * 0.85),
							(int) (viewHeight + 0.41004673 * viewWidth) / 2);
				} else if (idcardType == 5 || idcardType == 6) {
					frameRect = new Rect((int) (viewWidth * 0.24),
							(int) (viewHeight - 0.41004673 * viewWidth) / 2,
							(int) (viewWidth * 0.81),
							(int) (viewHeight + 0.41004673 * viewWidth) / 2);
				} else {
					// Other card types use a 0.45 height ratio, about 864 pixels tall at width
					// 1920.
					frameRect = new Rect((int) (viewWidth * 0.20),
							(int) (viewHeight - 0.45 * viewWidth) / 2,
							(int) (viewWidth * 0.85),
							(int) (viewHeight + 0.45 * viewWidth) / 2);
				}
				if (frameRect != null) {
					// 初始化扫描范围框的参数
					if (!initialized) {
						initialized = true;
						cropMinX = viewWidth / 3;
						cropMaxX = viewWidth * 2 / 3;
						// Unlike the 0/2 layout, the center Y here is one third of the height, not
						// half.
						cropCenterY = viewHeight / 3;
					}
					if (cropType == 0) {
						// 设置背景
						paint.setColor(Color.argb(0x30, 0, 0, 0));
						// 绘制取景框蒙板，上下左右
						canvas.drawRect(0, 0, viewWidth, frameRect.top, paint);
						canvas.drawRect(0, frameRect.top, frameRect.left,
								frameRect.bottom + 1, paint);
						canvas.drawRect(frameRect.right + 1, frameRect.top,
								viewWidth, frameRect.bottom + 1, paint);
						canvas.drawRect(0, frameRect.bottom + 1, viewWidth,
								viewHeight, paint);
					}

					// 使用camera_rect_border颜色资源或设定的边框颜色
					if(borderColor == 0){
						paint.setColor(getResources().getColor(
						        getResources().getIdentifier(
								         "camera_rect_border", "color",
								        getContext().getPackageName())));
        }else{
						paint.setColor(borderColor);
				}
					// Type 3000 takes the full bordered rectangle whatever the crop type, so
					// neither the brackets nor the detected outline are drawn for it in this
					// layout.
					if (idcardType == 3000) {
						canvas.drawRect(frameRect.left + 4 - 2, frameRect.top,
								frameRect.right - 4 + 2, frameRect.top + 4,
								paint);
						// 左边
						canvas.drawRect(frameRect.left + 4 - 2, frameRect.top,
								frameRect.left + 4 + 2, frameRect.bottom + 4,
								paint);
						// 右边
						canvas.drawRect(frameRect.right - 4 - 2, frameRect.top,
								frameRect.right - 4 + 2, frameRect.bottom + 4,
								paint);
						canvas.drawRect(frameRect.left + 4 - 2,
								frameRect.bottom, frameRect.right - 4 + 2,
								frameRect.bottom + 4, paint);
					}  else if (cropType == 0) {
						// Same density-scaled corner brackets as the 0/2 layout, drawn against
						// this layout's frameRect.
						paint.setStrokeWidth(4*density);
						canvas.drawLine(frameRect.left, frameRect.top + 4*density/2,
								frameRect.left + 40*density, frameRect.top + 4*density/2, paint);
						canvas.drawLine(frameRect.left + 4*density/2, frameRect.top,
								frameRect.left + 4*density/2, frameRect.top + 40*density, paint);
						canvas.drawLine(frameRect.right, frameRect.top + 4*density/2,
								frameRect.right - 40*density, frameRect.top + 4*density/2, paint);
						canvas.drawLine(frameRect.right - 4*density/2, frameRect.top,
								frameRect.right - 4*density/2, frameRect.top + 40*density, paint);
						
						canvas.drawLine(frameRect.right, frameRect.bottom - 4*density/2,
								frameRect.right - 40*density, frameRect.bottom - 4*density/2, paint);
						canvas.drawLine(frameRect.right - 4*density/2, frameRect.bottom,
								frameRect.right - 4*density/2, frameRect.bottom - 40*density, paint);
						
						
						canvas.drawLine(frameRect.left, frameRect.bottom - 4*density/2,
								frameRect.left + 40*density, frameRect.bottom - 4*density/2, paint);
						canvas.drawLine(frameRect.left + 4*density/2,
								frameRect.bottom, frameRect.left + 4*density/2,
								frameRect.bottom - 40*density, paint);
					} else if (cropType == 1) {
						if ((idcardFrame.ltStartX != 0 || idcardFrame.ltStartY != 0)
								|| (idcardFrame.rtStartX != 0 || idcardFrame.rtStartY != 0)
								|| (idcardFrame.lbStartX != 0 || idcardFrame.lbStartY != 0)
								|| (idcardFrame.rbStartX != 0 || idcardFrame.rbStartY != 0)) {
							// In this layout corner coordinates are used as they are, with no
							// rotation; the 3-pixel offsets shift the left and right edges away
							// from the corners.
							paint.setStrokeWidth(6);
							// 左
							canvas.drawLine(idcardFrame.ltStartX + 3,
									idcardFrame.ltStartY + 3,
									idcardFrame.lbStartX + 3,
									idcardFrame.lbStartY + 3, paint);
							// 上
							canvas.drawLine(idcardFrame.ltStartX,
									idcardFrame.ltStartY, idcardFrame.rtStartX,
									idcardFrame.rtStartY, paint);
							// 右
							canvas.drawLine(idcardFrame.rtStartX - 3,
									idcardFrame.rtStartY + 3,
									idcardFrame.rbStartX - 3,
									idcardFrame.rbStartY - 3, paint);
							// 下
							canvas.drawLine(idcardFrame.lbStartX,
									idcardFrame.lbStartY, idcardFrame.rbStartX,
									idcardFrame.rbStartY, paint);

							// The translucent fill polygons stop 3 pixels above the top edge and 3
							// below the bottom edge, leaving a thin unfilled gap around the
							// outline.
							paint.setColor(Color.argb(0x50, 255, 255, 255));
							Path topPath = new Path();
							topPath.moveTo(0, 0);
							topPath.lineTo(viewWidth, 0);
							topPath.lineTo(idcardFrame.rtStartX,
									idcardFrame.rtStartY - 3);
							topPath.lineTo(idcardFrame.ltStartX,
									idcardFrame.ltStartY - 3);
							topPath.close();
							canvas.drawPath(topPath, paint);
							Path leftPath = new Path();
							leftPath.moveTo(0, 0);
							leftPath.lineTo(idcardFrame.ltStartX,
									idcardFrame.ltStartY - 3);
							leftPath.lineTo(idcardFrame.lbStartX,
									idcardFrame.lbStartY + 3);
							leftPath.lineTo(0, viewHeight);
							leftPath.close();
							canvas.drawPath(leftPath, paint);
							Path rightPath = new Path();
							rightPath.moveTo(idcardFrame.rtStartX,
									idcardFrame.rtStartY - 3);
							rightPath.lineTo(viewWidth, 0);
							rightPath.lineTo(viewWidth, viewHeight);
							rightPath.lineTo(idcardFrame.rbStartX,
									idcardFrame.rbStartY + 3);
							rightPath.close();
							canvas.drawPath(rightPath, paint);
							Path bottomPath = new Path();
							bottomPath.moveTo(idcardFrame.lbStartX,
									idcardFrame.lbStartY + 3);
							bottomPath.lineTo(idcardFrame.rbStartX,
									idcardFrame.rbStartY + 3);
							bottomPath.lineTo(viewWidth, viewHeight);
							bottomPath.lineTo(0, viewHeight);
							bottomPath.close();
							canvas.drawPath(bottomPath, paint);

						} else if (idcardFrame.ltStartX == 0
								&& idcardFrame.ltStartY == 0
								&& idcardFrame.rtStartX == 0
								&& idcardFrame.rtStartY == 0
								&& idcardFrame.lbStartX == 0
								&& idcardFrame.lbStartY == 0
								&& idcardFrame.rbStartX == 0
								&& idcardFrame.rbStartY == 0) {
							// The dashed guide matches the frame of the listed card types: 20 to
							// 85 percent across and 0.41004673 of the width tall.
							paint.setColor(getResources().getColor(
							  getResources().getIdentifier(
									         "camera_rect_border", "color",
									         getContext().getPackageName())));
							paint.setStrokeWidth(5);
							paint.setAntiAlias(true);
							paint.setStyle(Paint.Style.STROKE);
							DashPathEffect effects = null;
							effects = new DashPathEffect(new float[] { 10, 10, 10,
									10 }, 1);
							paint.setPathEffect(effects);
							Path dashpath = new Path();
							dashpath.moveTo((int) (viewWidth * 0.2),
									(int) (viewHeight - 0.41004673 * viewWidth) / 2);
							dashpath.lineTo((int) (viewWidth * 0.85),
									(int) (viewHeight - 0.41004673 * viewWidth) / 2);
							dashpath.lineTo((int) (viewWidth * 0.85),
									(int) (viewHeight + 0.41004673 * viewWidth) / 2);
							dashpath.lineTo((int) (viewWidth * 0.2),
									(int) (viewHeight + 0.41004673 * viewWidth) / 2);
							dashpath.close();
							canvas.drawPath(dashpath, paint);
							// The reset is needed here for the same reason as in the 0/2 layout:
							// the mask fills on the next draw rely on the default fill style.
							paint.reset();
						}

					} 
				}
			}
		}

	}

	/**
	 * These setters only store the value; the change shows on the next onDraw, which they do not
	 * trigger themselves.
	 */
	public void setCheckBottomFrame(int checkBottom) {
		this.checkBottom = checkBottom;
	}

	public void setCheckLeftFrame(int checkLeft) {
		this.checkLeft = checkLeft;
	}

	public void setCheckRightFrame(int checkRight) {
		this.checkRight = checkRight;
	}

	public void setCheckTopFrame(int checkTop) {
		this.checkTop = checkTop;
	}

	/**
	 * Writes the static field, so the new direction applies to every instance from its next draw.
	 */
	public void setDirecttion(int direction) {
		ViewfinderView.direction = direction;
	}

	private TextView tvRejectRecog;

	public void setTvRejectRecog(TextView textView) {
		this.tvRejectRecog = textView;
	}

	/**
	 * The new crop type is read on the next onDraw; values other than 0 and 1 still get the frame
	 * but no mask, brackets or outline, apart from the type 3000 border.
	 */
	public void setnCropType(int nCropType) {
		this.cropType = nCropType;
	}
	/**
	 * Set once in the constructor from the display metrics and read only by the corner bracket
	 * drawing.
	 */
	private float density;

}
