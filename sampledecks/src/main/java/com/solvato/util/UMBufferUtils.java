/*
 * Allocates direct buffers in the platform's byte order; the int and float variants take an
 * element count and allocate four bytes per element.
 */
package com.solvato.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/**
 * Direct NIO buffers in native byte order, for the audio engine to write its results into.
 */
public final class UMBufferUtils
{
	private UMBufferUtils()
	{
	}

	public static ByteBuffer newByteBuffer(int size)
	{
		return ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
	}

	public static IntBuffer newIntBuffer(int size)
	{
		// Example: newIntBuffer(3) allocates 12 bytes, and the int view keeps the native byte
		// order.
		return newByteBuffer(size * 4).asIntBuffer();
	}

	public static FloatBuffer newFloatBuffer(int size)
	{
		return newByteBuffer(size * 4).asFloatBuffer();
	}
}
