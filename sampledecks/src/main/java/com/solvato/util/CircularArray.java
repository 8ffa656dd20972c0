package com.solvato.util;

import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * 
 * Circular buffer 
 * Überschreibt die ältesten Elemente, wenn die Kapazität erreicht wurde
 * 
 * @param <E>
 * 
 * 
 */
public class CircularArray<E>
{
	/**
	 * Physical storage; once full, the oldest element sits at tail. Capacity must be at least 1,
	 * since add indexes buffer[tail] and wraps modulo its length.
	 */
	private E[] buffer;

	/**
	 * Tail zeigt auf die Position für den naechsten Write-Operation
	 */
	private int tail = 0;

	/**
	 * Anzahl an verwendeten Elementen innerhalb des Buffers
	 */
	private int count = 0;

	/**
	 * 
	 * @brief Constructor
	 * 
	 * @param capacity Buffer
	 * @param clazz Elementtyp
	 * 
	 */
	public CircularArray(int capacity, Class<E> clazz)
	{
		// there is no good way to return "T[]" so we have to cheat here a bit and cast
		buffer = (E[]) Array.newInstance(clazz, capacity);
	}

	/**
	 * 
	 * @brief Getter get Buffer
	 *
	 * @return Buffer
	 * 
	 */
	public E[] getBuffer()
	{
		// Returns the live array in physical order, including unused null slots.
		return buffer;
	}

	/**
	 * 
	 * @brief Getter Capacity
	 *
	 * @return buffer Length
	 * 
	 */
	public int capacity()
	{
		return buffer.length;
	}

	/**
	 * 
	 * @brief Mathematische berechnung operation fuer Indexing
	 *
	 * @param i index
	 * @return index der Operation Modulo
	 * 
	 */
	private int wrapIndex(int i)
	{
		return i % buffer.length;
	}

	/**
	 * 
	 * @brief Getter aktueller Size
	 *
	 * @return size
	 * 
	 */
	public int size()
	{
		return count;
	}

	/**
	 * 
	 * @brief get gibt element nach index zurueck
	 * 
	 * 
	 * @param index
	 * @return E
	 * 
	 */
	public E get(int index)
	{
		if (index < 0 || index >= count)
		{
			throw new IndexOutOfBoundsException();
		}
		// Until the buffer is full, logical and physical order agree. Once full, index 0 is the
		// oldest slot at tail: capacity 3 after adding a, b, c, d holds [d, b, c] with tail 1, so
		// get(0) is b.
		int physicalIndex = (count < buffer.length) ? index : (tail + index) % buffer.length;
		return buffer[physicalIndex];
	}

	/**
	 * 
	 * @brief add, speichert daten im buffer
	 * 
	 * 
	 * @param data
	 * 
	 */
	public void add(E data)
	{
		buffer[tail] = data;
		tail = (tail + 1) % buffer.length;

		// increase count if there is more room in the buffer
		if (count < buffer.length)
		{
			count++;
		}
	}

	/**
	 * 
	 * @brief Sortiert die verwendeten Elemente des Buffers
	 * 
	 * 
	 * 
	 */
	public void sort()
	{
		Arrays.sort(buffer, 0, count);
	}

	/**
	 * 
	 * @brief set, setzt das Element an der angegebenen Position des Buffers
	 * 
	 * 
	 * @param i pos
	 * @param e
	 * 
	 */
	public void set(int i, E e)
	{
		// i is a physical slot, not a logical index as in get; count is unchanged.
		buffer[i] = e;
	}

	/**
	 * 
	 * @brief clear, Restauriert den buffer
	 * 
	 * 
	 */
	public void clear()
	{
		count = 0;
		tail = 0;
		// Nulls old references so the elements can be collected.
		Arrays.fill(buffer, null);
	}
}

//EOF
