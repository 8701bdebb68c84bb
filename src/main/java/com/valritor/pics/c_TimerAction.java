/*
 * Accumulates frame time in p_doStep, and once p_isDone sees the delay reached it notifies its
 * callback and queues any chained action on its next node. It then finishes, or when repeated
 * starts counting again.
 */
package com.valritor.pics;

class c_TimerAction extends c_Action{
	public final void p_init5(int t_delay,int t_timerID,c_IActionCallback t_timerEvent,boolean t_repeated){
		this.m__delay=t_delay;
		this.m__callbackReceiver=t_timerEvent;
		this.m__timerId=t_timerID;
		this.m__isRepeated=t_repeated;
	}
	int m__delay;
	c_IActionCallback m__callbackReceiver;
	int m__timerId;
	boolean m__isRepeated;
	public final c_TimerAction m_TimerAction_new(int t_delay,int t_timerID,c_IActionCallback t_timerEvent,boolean t_repeated){
		super.m_Action_new();
		p_init5(t_delay,t_timerID,t_timerEvent,t_repeated);
		return this;
	}
	int m__elapsedTime;
	public final c_TimerAction m_TimerAction_new2(){
		super.m_Action_new();
		return this;
	}
	public final void p_reset(){
		this.m__elapsedTime=0;
	}
	public final void p_onActivated(c_Node2d t_node){
		this.m__elapsedTime=0;
	}
	public final boolean p_isDone(c_Node2d t_target,int t_dt){
		if(this.m__elapsedTime>=this.m__delay){
			if(this.m__callbackReceiver!=null){
				this.m__callbackReceiver.p_onActionComplete(this,t_target);
			}
			if(p_nextAction()!=null){
				p_nextNode().p_addAction(p_nextAction());
			}
			if(!m__isRepeated){
				return true;
			}
			// Restarting from zero drops the overshoot: with delay 100 and steps of 30, each
			// firing happens at 120 elapsed.
			p_reset();
		}
		return false;
	}
	public final void p_doStep(c_Node2d t_target,int t_dt){
		this.m__elapsedTime+=t_dt;
	}
}
