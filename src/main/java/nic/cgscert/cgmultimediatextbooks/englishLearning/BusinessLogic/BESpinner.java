/*
 * Pairs a stored code with a display label for spinner rows; toString returns the label because
 * ArrayAdapter shows each item's toString.
 */
package nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic;

public class BESpinner
{
    public String Value = "0";
    public String Name = "";

    public BESpinner(String value,String name)
    {
        Value=value;
        Name=name;
    }
    public String getValue()
    {
        return Value;
    }
    public String getName()
    {
        return Name;
    }

    @Override
    public String toString()
    {
        return Name;
    }
}
