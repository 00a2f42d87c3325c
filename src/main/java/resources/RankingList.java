/*
 * Builds a ranked list of titles from a text file, adds its points to those stored in the
 * aggregate ranking file, and saves the merged totals back there. The constructor does all
 * loading, merging, sorting and saving. It also prepares numbered display lines, which showThis
 * presents in a modal list dialog.
 */
package resources;

import almebex.AlmeBex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

// Ranking of titles built from text files: each file's points are added to the aggregated ranking file

public class RankingList {
	
	public static String aggrFilePath = "./config/";
	public static String aggrFileName = "ranking.txt";
	/**
	 * Matches a title, a tab, then digits. The constructor writes the aggregate file in exactly
	 * this shape, so reloading it restores exact totals rather than positional points.
	 */
	private static final Pattern POINTS_LINE = Pattern.compile("(.*)\t(\\d+)");
	private AlmeBex mainInstance;
	/**
	 * Stays null when loading or saving fails, which makes showThis do nothing.
	 */
	private List<String> lines;
	
	public RankingList(AlmeBex mainInstance, File file){
		this.mainInstance = mainInstance;
		LinkedHashMap<String, Integer> points = new LinkedHashMap<String, Integer>();
		File aggrFile = new File(aggrFilePath + aggrFileName);
		boolean isAggrFile;
		try{
			// Comparing canonical paths means opening the aggregate file itself counts its points
			// once and skips the rewrite. Otherwise every stored total would double.
			isAggrFile = file.getCanonicalFile().equals(aggrFile.getCanonicalFile());
			if(!isAggrFile && aggrFile.exists()){
				readRanking(aggrFile, points);
			}
			readRanking(file, points);
		}catch(Exception e){
			JOptionPane.showMessageDialog(null, "Ranking list could not be loaded.");
			return;
		}
		List<Map.Entry<String, Integer>> ranking = new ArrayList<Map.Entry<String, Integer>>(points.entrySet());
		// Sorts highest total first. List.sort is stable, so equal totals keep the order in which
		// titles were first seen in the LinkedHashMap, with aggregate-file titles before those
		// from the new file.
		ranking.sort((a, b) -> b.getValue() - a.getValue());
		if(!isAggrFile){
			try{
				PrintWriter pw = new PrintWriter(aggrFile);
				for(Map.Entry<String, Integer> entry : ranking){
					pw.println(entry.getKey() + "\t" + entry.getValue());
				}
				pw.close();
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Ranking list could not be saved.");
				return;
			}
		}
		lines = new ArrayList<String>();
		for(Map.Entry<String, Integer> entry : ranking){
			// The rank is the 1-based position, so the third entry with 12 points becomes "3.
			// Title (12)".
			lines.add((lines.size() + 1) + ". " + entry.getKey() + " (" + entry.getValue() + ")");
		}
	}
	
	// Of n entries the first scores n points and the last 1, unless a line gives its own points after a tab
	private void readRanking(File file, Map<String, Integer> points) throws Exception{
		List<String> entries = new ArrayList<String>();
		BufferedReader br = new BufferedReader(new FileReader(file));
		for(String line = br.readLine(); line != null; line = br.readLine()){
			// Strips leading numbering such as "1. " so a displayed list can be read back in.
			// Blank lines are dropped and do not count toward the number of entries.
			line = line.trim().replaceFirst("^(\\d+\\. *)+", "");
			if(!line.isEmpty()){
				entries.add(line);
			}
		}
		br.close();
		for(int i = 0; i < entries.size(); i++){
			String title = entries.get(i);
			// With five entries the first gets 5 and the fifth gets 1. A line with explicit points
			// still takes up a position.
			int score = entries.size() - i;
			Matcher m = POINTS_LINE.matcher(title);
			if(m.matches()){
				title = m.group(1).trim();
				score = Integer.parseInt(m.group(2));
			}
			// The same title appearing in both files, or twice in one file, gets the sum of its
			// scores.
			points.merge(title, score, Integer::sum);
		}
	}
	
	public void showThis(){
		if(lines == null){
			return;
		}
		JDialog dialog = new JDialog(mainInstance.getFrame(), "Ranking list", true);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.add(new JScrollPane(new JList(lines.toArray())));
		dialog.pack();
		dialog.setLocationRelativeTo(mainInstance.getFrame());
		dialog.setVisible(true);
	}
}
