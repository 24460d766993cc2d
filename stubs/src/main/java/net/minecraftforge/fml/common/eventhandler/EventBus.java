// Stand-in of Forge's EventBus: calls each @SubscribeEvent method whose parameter fits the event;
// a RegistryEvent.Register<T> reaches only methods whose type argument is T.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.event.RegistryEvent;

public class EventBus
{
	private final List<Object> targets = new ArrayList<>();

	public void register(Object target)
	{
		// Registering one object twice makes each of its handlers run twice here, unlike Forge,
		// which ignores a repeated register.
		targets.add(target);
	}

	public void post(Object event)
	{
		for(Object target : targets)
		{
			for(Method method : target.getClass().getMethods())
			{
				if(method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event) && fitsType(method.getGenericParameterTypes()[0], event))
				{
					try
					{
						method.invoke(target, event);
					}catch(ReflectiveOperationException e)
					{
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}

	private static boolean fitsType(Type parameter, Object event)
	{
		return !(event instanceof RegistryEvent.Register) || !(parameter instanceof ParameterizedType)
				|| ((ParameterizedType)parameter).getActualTypeArguments()[0] == ((RegistryEvent.Register<?>)event).getGenericType();
	}
}
