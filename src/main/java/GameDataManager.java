import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

// The high-score table: five rows of name and score, kept as one record in the record store.
class GameDataManager {

	// the manager that holds the table
	static GameDataManager object;

	// what saveRecords puts into row number
	static String nameStr;

	static int number, Score;

	String[] names = new String[5];

	int[] scores = new int[5];

	GameDataManager() {
		object = this;
		getRecords();
	}

	// reads the table; a new store reads as five empty rows with score 0
	void getRecords() {
		try {
			RecordStore rs = RecordStore.openRecordStore("highscores", true);
			DataInputStream in = rs.getNumRecords() == 0 ? null
					: new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
			for (int i = 0; i < 5; i++) {
				names[i] = in == null ? "" : in.readUTF();
				scores[i] = in == null ? 0 : in.readInt();
			}
			rs.closeRecordStore();
		} catch (Exception ex) {
			System.out.println("" + ex);
		}
	}

	// puts nameStr and Score into row number, moves the rows below it down and writes the table
	static void saveRecords() {
		GameDataManager t = object;
		for (int i = 4; i > number; i--) {
			t.names[i] = t.names[i - 1];
			t.scores[i] = t.scores[i - 1];
		}
		t.names[number] = nameStr;
		t.scores[number] = Score;
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			for (int i = 0; i < 5; i++) {
				out.writeUTF(t.names[i]);
				out.writeInt(t.scores[i]);
			}
			byte[] data = bytes.toByteArray();
			RecordStore rs = RecordStore.openRecordStore("highscores", true);
			if (rs.getNumRecords() == 0)
				rs.addRecord(data, 0, data.length);
			else
				rs.setRecord(1, data, 0, data.length);
			rs.closeRecordStore();
		} catch (Exception ex) {
			System.out.println("" + ex);
		}
	}
}
