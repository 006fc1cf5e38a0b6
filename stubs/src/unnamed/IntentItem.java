// Stands in for the item type of the outside picker whose result PickResult holds (an Intent and
// its list of items); nothing reads its members.
package unnamed;

public class IntentItem {
}
