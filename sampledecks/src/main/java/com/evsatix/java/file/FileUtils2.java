/*
 * Filesystem helpers: recursive collection of filtered files, a channel-based file copy,
 * resolution of ".lnk" shortcuts, and whole-file text reads and writes. listFilesRecursive
 * delegates to collectFiles, which fills one list through the recursive collectInto. The I/O
 * methods do not throw. They log IOExceptions at WARNING and report failure through a false return
 * or partial text. They close whatever they opened in finally blocks.
 */
package com.evsatix.java.file;

import com.solvato.model.audio.AudioFileFilter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import sun.awt.shell.ShellFolder;

public class FileUtils2
{
	private static Logger  logger;
	
	static
	{
		logger  = Logger.getLogger(FileUtils2.class.getName());
	}
	
	/**
	 * Returns a raw list of File objects gathered by collectInto; a start that is not a readable
	 * directory yields an empty list.
	 */
	private static ArrayList collectFiles(File dir, FileFilter filter, boolean doSort)
	{
		ArrayList items = new ArrayList();
		collectInto(items, dir, filter, doSort);
		return items;
	}

	@Deprecated
	public static ArrayList listFilesRecursive(File dir, final AudioFileFilter filter, boolean doSort)
	{
		String   txt = "!!! Please do not use this function in tbley: getDirFilesRecursive()";
		System.out.println(txt);
		logger.info(txt);
		
		// Passes false for sorting, so entries keep the order listFiles returns.
		return collectFiles(dir, filter, false);
	}


	/**
	 * Walks depth-first: a subdirectory's files are appended where that subdirectory appears in
	 * the listing, before the parent's remaining entries.
	 */
	private static void collectInto(ArrayList items, File dir, final FileFilter filter, boolean doSort)
	{
		if (!dir.isDirectory() || !dir.canRead() || !dir.exists()) 
		{
			return;
		}

		// Collect all files accepted by the filter
		File[] files = dir.listFiles(filter);
		
		// Sorting uses File's natural path-name order.
		if (doSort)
			Arrays.sort(files);
		
		for (int i = 0; i < files.length; i++) 
		{
			// Subdirectories come from the same filtered listing, so they are only descended into
			// when the filter accepts them; anything that is not a plain file goes to collectInto,
			// which returns at once unless it is a readable directory.
			if (files[i].isFile()) 
			{
				try
				{
					items.add(files[i]);
				}
				catch (Exception ex)
				{
				}
			}
			// Delegate dir to be scanned
			else
				collectInto(items, files[i], filter, doSort);
		}
	}
	
	/**
	 * Copies the whole source into targetFile, creating or truncating it, and returns true only
	 * when every byte was transferred; an empty source gives true and an empty target.
	 */
	public static boolean copyFile(File sourceFile, File targetFile)
	{
		FileInputStream   fis = null;
		FileOutputStream  fos = null;
		
		FileChannel       srcChan = null;
		FileChannel       destChan = null;	
		
		boolean   success;
		
		try
		{
			targetFile.exists();
			
			fis     = new FileInputStream(sourceFile);
			srcChan = fis.getChannel();
			
			fos      = new FileOutputStream(targetFile);
			destChan = fos.getChannel();
			
			long size = srcChan.size();
			long position = 0;
			// transferTo may move fewer bytes than asked, so the loop resumes from position; a
			// zero count stops it and leaves success false, for example after 4096 of 10000 bytes.
			while (position < size)
			{
				long count = srcChan.transferTo(position, size - position, destChan);
				if (count <= 0)
					break;
				position += count;
			}
			
			success = (position == size);
		}
		catch (IOException ioe)
		{
			logger.log(Level.WARNING, "", ioe);
			success = false;
		}
		finally
		{
			// Each close has its own try, so one failure does not skip the rest; the channels are
			// closed before the streams they came from.
			if (destChan != null)
			{
				try
				{
					destChan.close();
				}
				catch (IOException ex)
				{
					logger.log(Level.WARNING, "", ex);
				}
			}
			if (fos != null)
			{
				try
				{
					fos.close();
				}
				catch (IOException ex)
				{
					logger.log(Level.WARNING, "", ex);
				}
			}
			if (srcChan != null)
			{
				try
				{
					srcChan.close();
				}
				catch (IOException ex)
				{
					logger.log(Level.WARNING, "", ex);
				}
			}
			if (fis != null)
			{
				try
				{
					fis.close();
				}
				catch (IOException ex)
				{
					logger.log(Level.WARNING, "", ex);
				}
			}
		}
		
		return success;
	}
	
	/**
	 * Only paths ending in a lowercase ".lnk" are resolved; null, other files and links whose
	 * target cannot be found come back unchanged.
	 */
	public static File resolveShortcut(File file)
	{
		if (file==null || file.getPath()==null)
			return file;

		if (file.getPath().endsWith(".lnk")==false)
			return file;
		
		File target = null;
		
		try
		{
			// ShellFolder is a JDK-internal class; a FileNotFoundException here falls through to
			// returning the original file.
			target = ShellFolder.getShellFolder(file).getLinkLocation();
		}
		catch (FileNotFoundException ex)
		{
		}
		
		if (target != null)
			return target;
		
		return file;
	}
	
	/**
	 * Replaces any existing content using FileWriter's platform default encoding; returns false if
	 * opening or writing fails.
	 */
	public static boolean writeFile(File outFile, String content)
	{
		FileWriter out = null;
		boolean    success;
		
		try
		{
			out = new FileWriter(outFile);
			out.write(content);
			
			success = true;
		}
		catch (IOException ex)
		{
			logger.log(Level.WARNING, "", ex);
			success = false;
		}
		finally
		{
			try
			{
				if (out != null)
					out.close();
			}
			catch (IOException ex)
			{
				logger.log(Level.WARNING, "", ex);
			}
		}
		
		return success;
	}
	
	/**
	 * Returns "" for a null or missing file; otherwise returns the text read character by
	 * character in the default encoding, always followed by an extra "\n", even when a read error
	 * cut it short.
	 */
	public static String readFile(File inFile)
	{
		if (inFile==null || !inFile.exists())
			return  "";
		
		int       i;
		
		StringBuffer sb = new StringBuffer();
		FileReader   in = null;
		
		try
		{
			in  = new FileReader(inFile);
			
			while ((i = in.read()) != -1)
			{
				sb.append((char)i);
			}
		}
		catch (IOException ex)
		{
			logger.log(Level.WARNING, "", ex);
		}
		finally
		{
			try {
				if (in != null)
					in.close();
			}
			catch (IOException ex)
			{
				logger.log(Level.WARNING, "", ex);
			}
		}
		
		sb.append("\n");
		
		return sb.toString();
	}
	
	/**
	 * Works like readFile but on a stream, which it closes at the end, so the caller cannot read
	 * from it afterwards; null gives "".
	 */
	public static String readStream(InputStream is)
	{
		if (is==null)
			return  "";
		
		int       i;
		
		StringBuffer sb = new StringBuffer();
		
		BufferedReader in = null;
		
		try
		{
			in = new BufferedReader(new InputStreamReader(is));
			
			while ((i = in.read()) != -1)
			{
				sb.append((char)i);
			}
		}
		catch (IOException ex)
		{
			logger.log(Level.WARNING, "", ex);
		}
		finally
		{
			try {
				if (in != null)
					in.close();
			}
			catch (IOException ex)
			{
				logger.log(Level.WARNING, "", ex);
			}
			
			if (is != null)
			{
				try
				{
					is.close();
				}
				catch (IOException ex)
				{
					logger.log(Level.WARNING, "", ex);
				}
			}
		}
		
		sb.append("\n");
		
		return sb.toString();
	}
}
