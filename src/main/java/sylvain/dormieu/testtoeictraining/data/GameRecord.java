/*
 * Mutable holder for one game result (score, question count, time text, date, test name and row
 * id), filled by the application and by ResultStore and written to or read from the results table.
 */
package sylvain.dormieu.testtoeictraining.data;

import java.util.Date;

public class GameRecord {

	private int score;
	private String time;
	/**
	 * Set to the number of parsed questions by GlobalApplication.parseQuestions and stored in the
	 * score_size column.
	 */
	private int size; 
	private Date date;
	/**
	 * Boxed, so it stays null until ResultStore.insert or readRecord assigns a row id.
	 */
	private Long id;
	private String testName;
	
	
	public String getTestName() {
		return testName;
	}

	public String getTime() {
		return time;
	}

	public Long getId() {
		return id;
	}

	public int getScore() {
		return score;
	}

	public int getSize() {
		return size;
	}

	public Date getDate() {
		return date;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setDate(Date date) {
		this.date = date;
	}
	
	public void setTime(String time) {
		this.time = time;
	}

	public void setTestName(String testName) {
		this.testName = testName;
	}

	@Override
	public String toString() {
		return "Game:Id=" + id + " Score=" + score + " Time=" + time + " Size=" + size + " Date=" + date+ " TestName=" + testName;
	}
	
	
}
