package workouts.smart.healthifyme.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

    //The Android's default system path of your application database.
    private static String DB_PATH = "/data/data/workouts.smart.healthifyme/databases/";

    private static String DB_NAME = "work.sqlite";

    private SQLiteDatabase myDataBase;

    private final Context myContext;

    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     * @param context
     */
    public DatabaseHelper(Context context) {

        super(context, DB_NAME, null, 1);
        this.myContext = context;
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }


    //Method to update general info
    private int updateGeneralInfo(String key,String value){
        ContentValues values = new ContentValues();
        int ret = 0;
        String where;
        try{
            values.put("value", value);
            where="key=?";
            ret = myDataBase.update("general_info",values, where, new String[]{key});
        }catch(Exception ex){
            System.out.print(ex);
        }

        return ret;
    }


    /**
     * Copies your database from your local assets-folder to the just created empty database in the system folder, from where it can be accessed and handled.
     * This is done by transfering bytestream.
     * */
    private void copyDatabaseFromAssets() throws IOException {
        //Open your local db as the input stream
        InputStream myInput = myContext.getAssets().open(DB_NAME);
        // Path to the just created empty db
        String destPath = DB_PATH + DB_NAME;
        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(destPath);
        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int size;
        while ( (size = myInput.read(buffer)) > 0) {
            myOutput.write(buffer,0,size);
        }
        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    /**
     * Check if the database already exist in order to avoid reloading db every time
     * @return true if database exists, false otherwise
     */
    private boolean databaseExists() {
        SQLiteDatabase checkDB = null;
        try {
            String myPath = DB_PATH + DB_NAME;
            // Check if database is available
            File f = new File(myPath);

            if ( f.exists() && !f.isDirectory() ) {
                // database is available
                // open it
                checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
            }
        } catch(SQLiteException e) {
            // doing nothing
        }

        if(checkDB != null){
            checkDB.close();
        }
        return checkDB != null;
    }

    public int insertEvent(String eventName,String eventDate,String eventStart,String eventEnd,float calories,float workHours,int category,long adjustWorkTime){
        ContentValues eventValues = new ContentValues();
        eventValues.put("name",eventName);
        eventValues.put("eventdate",eventDate);
        eventValues.put("event_start",eventStart);
        eventValues.put("event_end",eventEnd);
        eventValues.put("calories", calories);
        eventValues.put("work_hours", workHours);
        eventValues.put("cateogry", category);
        eventValues.put("work_time", adjustWorkTime);
        try{
            myDataBase.insert("events", null,eventValues);
        }catch(Exception ex){
            System.out.print(ex);
        }
        return 0;
    }

    //Queries...

    public Cursor queryFoodByCategory(int category){
        return myDataBase.rawQuery("SELECT *  FROM food_info where cateogry="+category, null);
    }

    public Cursor queryMetValueByEvent(String eventName){
        return myDataBase.rawQuery("SELECT *  FROM Met_Value where Event=?", new String[]{eventName});
    }

    public void initDatabase(){
        boolean dbExist = databaseExists();
        if(!dbExist){
            //By calling this method and empty database will be created into the default system path
            //of your application so we are gonna be able to overwrite that database with our database.
            this.getReadableDatabase();
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }

    public void updateEventByName(String name,float calories,float workHours,long adjustWorkTime){
        ContentValues eventValues = new ContentValues();

        String where;

        eventValues.put("calories", calories);
        eventValues.put("work_hours", workHours);
        eventValues.put("work_time", adjustWorkTime);
        try{
            where = "name=?";
            myDataBase.update("events",eventValues, where, new String[]{name});
        }catch(Exception ex){
            System.out.print(ex);
        }

    }

    public void saveGeneralInfo(String key,String value){
        int ret = updateGeneralInfo(key,value);

        if(ret==0){
            ContentValues generalValues = new ContentValues();
            generalValues.put("key",key);
            generalValues.put("value",value);

            try{
                myDataBase.insert("general_info", null,generalValues);
            }catch(Exception ex){
                System.out.print(ex);
            }
        }
    }

    public void deleteGeneralInfo(String key){
        try{
            myDataBase.delete("general_info", "key=?", new String[]{key});
        }catch(Exception ex){
            System.out.print(ex);
        }
    }

    public Cursor queryEventsByName(String name){
        return myDataBase.rawQuery("SELECT *  FROM events where name=?", new String[]{name});
    }


    /**
     * Open db
     */
    public void openDatabase() {
        //Open the database
        try {
            String myPath = DB_PATH + DB_NAME;
            File f = new File(myPath);

            if ( f.exists() && !f.isDirectory() ) {
                myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
            }

        } catch(Exception e){
            e.printStackTrace();
        }
    }
    public Cursor getGeneralInfo(){
        return myDataBase.rawQuery("SELECT key,value  FROM general_info", null);
    }
    @Override
    public synchronized void close() {
        if(myDataBase != null){
            myDataBase.close();
        }
        super.close();
    }

    public Cursor getMetValues(){
        return myDataBase.rawQuery("SELECT *  FROM Met_Value ", null);
    }
    public Cursor getEvents(){
        return myDataBase.rawQuery("SELECT *  FROM events ", null);
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        //We don't use this in case of already created databases
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
