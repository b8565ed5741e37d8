// Stand-in for the Blueprint of Mortar's Blueprint-era API, which no registry serves: a screen names its
// scope and the Dagger module that scope's object graph adds.
package mortar;

public interface Blueprint {

    String getMortarScopeName();

    Object getDaggerModule();

}
