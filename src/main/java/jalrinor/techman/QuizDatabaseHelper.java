/*
 * Creates and seeds the TechQuizApp.db SQLite database and serves quiz categories and questions
 * from it. On first open, SQLiteOpenHelper calls onCreate, which builds the category and question
 * tables and inserts seed rows through the private insert helpers; onUpgrade drops both tables and
 * repeats onCreate. The query methods open a readable database, copy matching rows into new
 * objects and close it again. The insert helpers write through the database field, so they work
 * only after onCreate has set it.
 */
package jalrinor.techman;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class QuizDatabaseHelper extends SQLiteOpenHelper {

	private SQLiteDatabase database;
	/**
	 * Schema version passed to SQLiteOpenHelper. Raising it makes onUpgrade drop and rebuild both
	 * tables, which loses stored rows.
	 */
	private static int version = 1;

	public QuizDatabaseHelper(Context context) {
		super(context, "TechQuizApp.db", null, version);
	}

	/**
	 * Parent ids point at the AUTOINCREMENT _id of earlier rows in this fresh table. Java gets 1,
	 * Core Java 2, Advance Java 3 and Android 4, so Core and Advance Java sit under Java, and
	 * Android Introduction sits under Android.
	 */
	private void seedCategories() {
		Category java = new Category(0, "Java");
		insertCategory(java);

		Category core = new Category(1, "Core Java");
		insertCategory(core);

		Category advance = new Category(1, "Advance Java");
		insertCategory(advance);

		Category android = new Category(0, "Android");
		insertCategory(android);

		Category intro = new Category(4, "Android Introduction");
		insertCategory(intro);

	}

	private void insertCategory(Category category) {

		ContentValues values = new ContentValues();
		values.put("ParentId", category.getParentId());
		values.put("CategoryName", category.getName());
		// SQLiteDatabase.insert reports a failed insert by returning -1 rather than by throwing.
		database.insert("TechSeriesQuestionsCategory", null, values);

	}

	private void insertQuestion(Question question) {
		ContentValues values = new ContentValues();

		values.put("question", question.getQuestionText());
		values.put("option1", question.getOption1());
		values.put("option2", question.getOption2());
		values.put("option3", question.getOption3());
		values.put("option4", question.getOption4());
		values.put("answerNr", question.getAnswerNr());
		values.put("categoryId", question.getCategoryId());

		database.insert("TechSeriesQuizQuestions", null, values);
	}

	private void seedQuestions() {
		// categoryId 2 is the _id that Core Java receives in seedCategories.
		Question question = new Question(
				"Which type of language is Java?", "Structured Language",
				"Object Oriented Language", "Scripting Language",
				"Object Based Language", 2, 2);
		insertQuestion(question);
	}

	public List<Category> getCategoriesByParent(int id) {
		List<Category> categories = new ArrayList<Category>();
		// The first open of the database runs onCreate before returning. Only the _id, ParentId
		// and CategoryName columns are copied, so the image URL stays null.
		database = this.getReadableDatabase();

		String[] selectionArgs = { String.valueOf(id) };
		Cursor cursor = database.rawQuery(
				"SELECT * FROM TechSeriesQuestionsCategory WHERE ParentId=?",
				selectionArgs);
		// moveToFirst returns false on an empty result, which leaves the list empty.
		if (cursor.moveToFirst()) {
			do {
				Category category = new Category();
				category
						.setId(cursor.getInt(cursor
								.getColumnIndex("_id")));
				category.setParentId(cursor.getInt(cursor
						.getColumnIndex("ParentId")));
				category.setName(cursor.getString(cursor
						.getColumnIndex("CategoryName")));

				categories.add(category);
			} while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return categories;
	}

	/**
	 * Returns the quiz questions of the category with this id; the list is empty if it has none.
	 * The database is closed before returning.
	 */
	public List<Question> getQuestionsByCategory(int categoryId) {
		List<Question> questions = new ArrayList<Question>();
		database = this.getReadableDatabase();

		String[] selectionArgs = { String.valueOf(categoryId) };
		Cursor cursor = database.rawQuery(
				"SELECT * FROM TechSeriesQuizQuestions WHERE categoryId=?",
				selectionArgs);
		// The cursor starts before the first row, so moveToNext both reads the first row and ends
		// the loop at once on an empty result.
		while (cursor.moveToNext()) {
			questions.add(new Question(
					cursor.getString(cursor.getColumnIndex("question")),
					cursor.getString(cursor.getColumnIndex("option1")),
					cursor.getString(cursor.getColumnIndex("option2")),
					cursor.getString(cursor.getColumnIndex("option3")),
					cursor.getString(cursor.getColumnIndex("option4")),
					cursor.getInt(cursor.getColumnIndex("answerNr")), categoryId));
		}
		cursor.close();
		database.close();
		return questions;
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		// Stored so that insertCategory and insertQuestion, which take no database argument, write
		// into the newly created database.
		database = sqLiteDatabase;

		String CREATE_CATEGORIES_TABLE = "CREATE TABLE TechSeriesQuestionsCategory("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "ParentId INTEGER, "
				+ "CategoryName TEXT )";

		database.execSQL(CREATE_CATEGORIES_TABLE);

		String CREATE_QUESTIONS_TABLE = "CREATE TABLE TechSeriesQuizQuestions("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "question TEXT, "
				+ "option1 TEXT, "
				+ "option2 TEXT, "
				+ "option3 TEXT, "
				+ "option4 TEXT, "
				+ "answerNr INTEGER, "
				+ "categoryId INTEGER, "
				+ "FOREIGN KEY(categoryId) REFERENCES "
				+ "TechSeriesQuestionsCategory(_id))";

		database.execSQL(CREATE_QUESTIONS_TABLE);

		// Categories are seeded first, so the question's categoryId 2 refers to a row that already
		// exists.
		seedCategories();
		seedQuestions();
		Log.e("QuizApp", "Table Created Successfully");
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion,
			int newVersion) {
		// The questions table, which references categories, is dropped first.
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS TechSeriesQuizQuestions");
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS TechSeriesQuestionsCategory");
		onCreate(sqLiteDatabase);
	}

}
