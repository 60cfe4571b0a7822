/*
 * A name paired with an object list; create gives a list with an initial capacity of 8.
 */
package unnamed;

public final class NamedList 
{
    public String name;
    public ObjectList items;

    public static NamedList create(String name) 
    {
        NamedList list = new NamedList();
        list.name = name;
        list.items = new ObjectList(8, 0);
        return list;
    }
}
