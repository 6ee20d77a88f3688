/*
 * Saves a company to a file from its own thread, which starts on construction, after each pause of
 * frequency milliseconds until the thread is interrupted; a failed save is reported and the loop
 * continues.
 */
import java.io.IOException;

class CompanyBackUp implements Runnable {
	String fileName;
	CardCompany company;
	int frequency;  //in milliseconds
	
	CompanyBackUp(String fileName, CardCompany company, int frequency) {
		this.fileName = fileName;
		this.company = company;
		this.frequency = frequency;
		new Thread(this).start();
	}

	public void run() {
		try {
			while(true) {
				Thread.sleep(frequency);
				try {
					company.save(fileName);
				} catch (IOException ioe) {
					System.out.println("Error saving file: " + fileName);
				}
			}
		} catch (InterruptedException ie) {
			// interruption stops the backups
		}
	}
}
