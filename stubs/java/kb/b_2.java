// Stand-in for the Play Core task OnSuccessListener (R8 name kb.b_2): b(result) gets the task's
// result.
package kb;

public interface b_2 {
    void b(Object result);
}
