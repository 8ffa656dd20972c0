package com.dravelia.ui;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.net.URL;

import org.apache.batik.transcoder.TranscoderException;
import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;
import org.apache.batik.transcoder.TranscodingHints;
import org.apache.batik.transcoder.image.ImageTranscoder;

/**
 * <p>
 * A rasterizer for SVG images. Internally uses an {@link ImageTranscoder} to
 * convert an SVG into a rasterized {@link BufferedImage}.
 * </p>
 */
public final class SvgRasterizer {

	private TranscoderInput input;

	private TranscodingHints hints;

	/**
	 * Set by the inner transcoder's writeImage during transcode; holds the most recently
	 * rasterized image.
	 */
	protected BufferedImage result;

	/**
	 * Creates a new SVG rasterizer for the given SVG file.
	 * <p>
	 * The SVG image will be rasterized to an image with the size set in its SVG
	 * meta information.
	 * 
	 * @param url
	 *            the URL of the SVG file to rasterize
	 */
	public SvgRasterizer(URL url) {
		
		this.hints = new TranscodingHints();
		// The URL must be non-null; its string form is passed to Batik as the document URI.
		this.input = new TranscoderInput(url.toString());
	}

	/**
	 * Converts the current SVG to a {@link BufferedImage}.
	 * <p>
	 * If widht / height of the image are set 0 or negative no scaling will be
	 * performed.
	 * 
	 * @return the rasterized image
	 * @throws TranscoderException
	 *             if the transformation failed
	 * @see #putWidth(float)
	 * @see #putHeight(float)
	 */
	public final BufferedImage transcode() throws TranscoderException {
		
		// A fresh transcoder is made on each call, but the hints object is shared, so sizes set
		// through setSize persist across calls.
		BufferedImageTranscoder transcoder = new BufferedImageTranscoder();
		transcoder.setTranscodingHints(this.hints);
		// A null output is acceptable here because writeImage ignores it and stores the image in
		// result instead.
		transcoder.transcode(this.input, null);

		return result;
	}

	/**
	 * Sets the width of this rasterizer.
	 * <p>
	 * If using this method together with {@link #putHeight(float)}, the image
	 * will be scaled to the given width and height. If just the width is set
	 * (without a corresponding height value), then the image's aspect ratio
	 * will be kept.
	 * 
	 * @param width
	 *            the width to set
	 */
	private void putWidth(float width) {
		// Non-positive widths are ignored, leaving any earlier width hint in effect.
		if (width > 0)
			this.hints.put(ImageTranscoder.KEY_WIDTH, width);
	}

	/**
	 * Sets the height of this rasterizer.
	 * <p>
	 * If using this method together with {@link #putWidth(float)}, the image
	 * will be scaled to the given width and height. If just the height is set
	 * (without a corresponding width value), then the image's aspect ratio will
	 * be kept.
	 * 
	 * @param height
	 *            the height to set
	 */
	private void putHeight(float height) {
		// Non-positive heights are ignored, leaving any earlier height hint in effect.
		if (height > 0)
			this.hints.put(ImageTranscoder.KEY_HEIGHT, height);
	}

	/**
	 * Sets the size of this rasterizer.
	 * <p>
	 * If using this method together to a non zero width / height, then the
	 * {@link #putWidth(float)} and {@link #putHeight(float)} are used to the
	 * width / height set.
	 * <p>
	 * Int the case that no width / a height are provided, the corresponding
	 * width / height value will be kept.
	 * 
	 * @param newDim
	 *            the dimension to set
	 */
	public final void setSize(Dimension newDim) {
		// Example: a 300x0 dimension sets only the width, so the height follows the SVG's aspect
		// ratio.
		if (newDim.width > 0)
			putWidth(newDim.width);
		if (newDim.height > 0)
			putHeight(newDim.height);
	}

	/**
	 * Not static, so writeImage can assign the enclosing instance's result field.
	 */
	protected final class BufferedImageTranscoder extends ImageTranscoder {

		/**
		 * Creates a new {@link BufferedImage} of type
		 * {@link BufferedImage#TYPE_INT_ARGB}.
		 * 
		 * @see org.apache.batik.transcoder.image.ImageTranscoder#createImage(int,
		 *      int)
		 */
		public final BufferedImage createImage(int width, int height) {
			return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		}

		/**
		 * Stores a reference to the rasterized image in the enclosing instance.
		 * 
		 * @see org.apache.batik.transcoder.image.ImageTranscoder#writeImage(java.awt.image.BufferedImage,
		 *      org.apache.batik.transcoder.TranscoderOutput)
		 */
		public final void writeImage(BufferedImage img, TranscoderOutput output) throws TranscoderException {
			result = img;
		}
	}

}
