/*
 * Callback interface carrying an int and a boolean for a group-expand event.
 */
package nic.cgscert.cgmultimediatextbooks.extras;

public interface TotalListener  {
    void expandGroupEvent(int object,boolean flag);
}
