/*
 * Adds a short-buffer factory to UMBufferUtils, whose byte-buffer factory it calls unchanged.
 */
package com.solvato.util;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

/**
 * Direct NIO buffers in native byte order for the newer player binding.
 */
public final class UMBufferUtils2
{
	private UMBufferUtils2()
	{
	}

	public static ByteBuffer newByteBuffer(int size)
	{
		return UMBufferUtils.newByteBuffer(size);
	}

	public static ShortBuffer newShortBuffer(int size)
	{
		// Two bytes per short: newShortBuffer(4) allocates 8 bytes.
		return newByteBuffer(size * 2).asShortBuffer();
	}
}
