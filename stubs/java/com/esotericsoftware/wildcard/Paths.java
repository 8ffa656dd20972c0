/*
 * Stand-in (stubs/): the wildcard file-search class used by the update check (DownloadDialog)
 * and the preferences migration. No registry serves it; this is a small working replacement
 * with only the members those callers use, written from them.
 */
package com.esotericsoftware.wildcard;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Collects the files below a folder that match glob patterns. "*" and "?" match within one
 * path element, "**" across folders; a pattern starting with "!" excludes. An exclusion without
 * "/" matches the name of the file or of any folder above it (below the root).
 */
public class Paths {
	private final List<File> files = new ArrayList<File>();

	public Paths glob(String dir, String... patterns) {
		File root = new File(dir);
		List<Pattern> includes = new ArrayList<Pattern>();
		List<String> excludes = new ArrayList<String>();
		for (String p : patterns) {
			if (p.startsWith("!")) {
				excludes.add(p.substring(1));
			} else {
				includes.add(toRegex(p));
			}
		}
		collect(root, "", includes, excludes);
		return this;
	}

	public File[] getFiles() {
		return files.toArray(new File[files.size()]);
	}

	private void collect(File dir, String prefix, List<Pattern> includes, List<String> excludes) {
		File[] children = dir.listFiles();
		if (children == null) {
			return;
		}
		for (File child : children) {
			String path = prefix + child.getName();
			if (isExcluded(child.getName(), path, excludes)) {
				continue;
			}
			if (child.isDirectory()) {
				collect(child, path + "/", includes, excludes);
			} else {
				for (Pattern include : includes) {
					if (include.matcher(path).matches()) {
						files.add(child);
						break;
					}
				}
			}
		}
	}

	private static boolean isExcluded(String name, String path, List<String> excludes) {
		for (String exclude : excludes) {
			String subject = exclude.contains("/") ? path : name;
			if (toRegex(exclude).matcher(subject).matches()) {
				return true;
			}
		}
		return false;
	}

	private static Pattern toRegex(String glob) {
		StringBuilder regex = new StringBuilder();
		for (int i = 0; i < glob.length(); i++) {
			char c = glob.charAt(i);
			if (c == '*' && i + 1 < glob.length() && glob.charAt(i + 1) == '*') {
				if (i + 2 < glob.length() && glob.charAt(i + 2) == '/') {
					regex.append("(?:.*/)?");
					i += 2;
				} else {
					regex.append(".*");
					i++;
				}
			} else if (c == '*') {
				regex.append("[^/]*");
			} else if (c == '?') {
				regex.append("[^/]");
			} else {
				regex.append(Pattern.quote(String.valueOf(c)));
			}
		}
		return Pattern.compile(regex.toString());
	}
}
