/*
 * Holds one multiple-choice quiz question: the question text, four option strings, answerNr and
 * categoryId. answerNr names the correct option by its number; the seeded question in
 * QuizDatabaseHelper uses 2 for option2. categoryId refers to a category row's _id.
 * QuizDatabaseHelper writes and reads these fields through TechSeriesQuizQuestions columns of the
 * same names, except questionText, whose column is question.
 */
package jalrinor.techman;

public class Question {

	private String questionText;
	private String option1;
	private String option2;
	private String option3;
	private String option4;

	private int answerNr;
	private int categoryId;

	/**
	 * Leaves all strings null and both numbers 0 until the setters fill them.
	 */
	public Question() {

	}

	public Question(String question, String option1, String option2,
			String option3, String option4, int answerNr, int categoryId) {
		this.questionText = question;
		this.option1 = option1;
		this.option2 = option2;
		this.option3 = option3;
		this.option4 = option4;
		this.answerNr = answerNr;
		this.categoryId = categoryId;
	}

	public String getQuestionText() {
		return questionText;
	}

	public void setAnswerNr(int answerNr) {
		this.answerNr = answerNr;
	}

	public void setQuestionText(String questionText) {
		this.questionText = questionText;
	}

	public String getOption1() {
		return option1;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public void setOption1(String option1) {
		this.option1 = option1;
	}

	public String getOption2() {
		return option2;
	}

	public void setOption2(String option2) {
		this.option2 = option2;
	}

	public String getOption3() {
		return option3;
	}

	public void setOption3(String option3) {
		this.option3 = option3;
	}

	public String getOption4() {
		return option4;
	}

	public void setOption4(String option4) {
		this.option4 = option4;
	}

	public int getAnswerNr() {
		return answerNr;
	}

	public int getCategoryId() {
		return categoryId;
	}

}
