/*
 * Checks that building a RankingList from a text file adds that file's titles into one aggregated
 * ranking file, and that reading the aggregated file itself adds nothing. The aggregated file's
 * folder is a static field, so the test points it at a temporary folder and restores it in
 * finally.
 */
package resources;

import static org.junit.jupiter.api.Assertions.assertEquals;

import almebex.AlmeBex;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RankingListTest {
	@TempDir
	File dir;
	
	private File write(String name, String text) throws Exception{
		File file = new File(dir, name);
		Files.writeString(file.toPath(), text);
		return file;
	}
	
	@Test
	void filesAddUpInTheAggregatedRankingWhichIsNotAddedToItself() throws Exception{
		String path = RankingList.aggrFilePath;
		RankingList.aggrFilePath = dir.getPath() + "/";
		try{
			AlmeBex almeBex = new AlmeBex();
			new RankingList(almeBex, write("first.txt", "Tea\nCoffee\nWater\n"));
			// The numbering, indentation, tab and blank line must not produce extra titles:
			// "Water", "Tea" and "Juice" are merged with the first file's titles.
			new RankingList(almeBex, write("second.txt", "1. Water\n\n    1.1. Tea\nJuice\t2\n"));
			File aggrFile = new File(RankingList.aggrFilePath + RankingList.aggrFileName);
			// One line per title with its total, sorted by total from highest down.
			List<String> expected = List.of("Tea\t5", "Water\t4", "Coffee\t2", "Juice\t2");
			assertEquals(expected, Files.readAllLines(aggrFile.toPath()));
			RankingList alone = new RankingList(almeBex, aggrFile);
			// The file is unchanged after being read as a ranking list, so it is not added to
			// itself.
			assertEquals(expected, Files.readAllLines(aggrFile.toPath()));
			Field lines = RankingList.class.getDeclaredField("lines");
			lines.setAccessible(true);
			// The private lines field holds rank, title and total in parentheses.
			assertEquals(List.of("1. Tea (5)", "2. Water (4)", "3. Coffee (2)", "4. Juice (2)"), lines.get(alone));
		} finally{
			RankingList.aggrFilePath = path;
		}
	}
}
