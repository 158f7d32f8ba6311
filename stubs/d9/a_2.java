// Stand-in for the consent SDK (User Messaging Platform): the consent form.
package d9;

public interface a_2 {
    /** Called when the form is dismissed. */
    interface a_3 {
        void a();
    }
}
