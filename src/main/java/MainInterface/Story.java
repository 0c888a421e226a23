/*
 * Holds the story screen's page number, which Init_num sets back to 0.
 */
package MainInterface;

/*
 * 剧情界面
 */
public class Story {
	public int page;

	public void Init_num() {
		page = 0;
	}
}
