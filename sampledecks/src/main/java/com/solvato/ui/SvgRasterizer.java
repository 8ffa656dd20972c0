package com.solvato.ui;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.net.URL;

import org.apache.batik.transcoder.TranscoderException;
import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;
import org.apache.batik.transcoder.TranscodingHints;
import org.apache.batik.transcoder.image.ImageTranscoder;

/**
 * Renders an SVG with Batik into an ARGB image. Size hints from setSize set the output size;
 * otherwise the document's own size is used.
 */
public final class SvgRasterizer
{
	private TranscoderInput input;
	private TranscodingHints hints;
	protected BufferedImage result;


	public SvgRasterizer(URL url)
	{
		// set source
		this.input = new TranscoderInput(url.toString());
		this.hints = new TranscodingHints();
	}

	/**
	 * Each call uses a fresh transcoder but the same hints. With a null output, writeImage stores
	 * the image in result instead of writing it anywhere.
	 */
	public final BufferedImage rasterize() throws TranscoderException
	{
		// set hints
		ImageCapturer capturer = new ImageCapturer();
		capturer.setTranscodingHints(this.hints);
		// transcode
		capturer.transcode(this.input, null);
		// return result now
		return this.result;
	}

	/*
	 * make sure to have > 0 before calling, or nothing will happen
	 */
	private void setWidth(float width)
	{
		if( width > 0 )
		this.hints.put(ImageTranscoder.KEY_WIDTH, Float.valueOf(width));
	}

	/*
	 * make sure to have > 0 before calling, or nothing will happen
	 */
	private void setHeight(float height)
	{
		if( height > 0 )
		this.hints.put(ImageTranscoder.KEY_HEIGHT, Float.valueOf(height));
	}

	// to make it more easier for us
	public final void setSize(Dimension newDim)
	{
		if( newDim.width > 0 )
		this.setWidth(newDim.width);
		if( newDim.height > 0 )
		this.setHeight(newDim.height);
	}


	// batik file helper classe
	protected final class ImageCapturer extends ImageTranscoder
	{
		private SvgRasterizer owner;
		
		protected ImageCapturer()
		{
			super();
			this.owner = SvgRasterizer.this;
		}

		@Override
		public final BufferedImage createImage(int w, int h)
		{
			// ARGB keeps the SVG's transparent areas.
			return new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		}

		@Override
		public final void writeImage(BufferedImage img, TranscoderOutput output)
		         throws TranscoderException
		{
			owner.result = img;
		}
	}
}
