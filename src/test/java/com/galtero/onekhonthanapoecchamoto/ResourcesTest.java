/*
 * Regenerates R.java with aapt from the manifest and resources, then checks each int constant of
 * the compiled R's nested classes against aapt's value under the same name.
 */
package com.galtero.onekhonthanapoecchamoto;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import org.junit.Test;

public class ResourcesTest {
	@Test
	public void aaptGivesEachResourceTheIdInR() throws Exception {
		Files.createDirectories(Path.of("target/aapt"));
		Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml",
				"-S", "src/main/res", "-J", "target/aapt").inheritIO().start();
		assertEquals(0, aapt.waitFor());
		Map<String, Integer> made = new HashMap<>();
		// Integer.decode accepts hex such as 0x7f040001 as well as decimal.
		Matcher m = Pattern.compile("int (\\w+) ?= ?(\\w+);").matcher(Files.readString(Path.of("target/aapt/R.java")));
		while (m.find()) made.put(m.group(1), Integer.decode(m.group(2)));
		for (Class<?> type : R.class.getClasses())
			for (Field f : type.getFields())
				if (f.getType() == int.class) assertEquals(f.getName(), f.get(null), made.get(f.getName()));
	}
}
